/*
 * Abstract base that groups a transient key error, a clock and a regex pattern.
 */
package app.image.transform;

import java.security.InvalidKeyException;
import java.time.Clock;
import java.util.regex.Pattern;

abstract class TransformBase {
transient InvalidKeyException keyError;
public Clock clock;
protected Pattern pattern;
}
