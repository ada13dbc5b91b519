/*
 * Contract for a config source: init receives the activity, fetchConfig refreshes values, and
 * getBoolean and getString read them by key.
 */
package app.config;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

public interface RemoteConfig {
  void fetchConfig();

  void init(CalculatorActivity activity);

  boolean getBoolean(String str);

  String getString(String str);
}
