/*
 * Declares process, buffer, System and stack-trace fields; lookup and getType both return null
 * whatever their arguments.
 */
package app.config;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;

public class ResourceHolder {
  volatile ProcessBuilder processLauncher;
  protected LongBuffer buffer;
  transient System console;
  transient StackTraceElement location;

  strictfp StringIndexOutOfBoundsException lookup(ByteBuffer buffer, IllegalMonitorStateException error) {
        return null;
    }

  protected Class getType() {
        return null;
    }
}
