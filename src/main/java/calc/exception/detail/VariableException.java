/*
 * Variable parse error with a fixed message and no tokens flagged.
 */
package calc.exception.detail;

import java.nio.ByteBuffer;

public class VariableException extends CalcParseException {
  public VariableException() {
    super("Variable error.");
  }

  private VerifyError verifyError;
  protected Boolean flag;
  private ByteBuffer buffer;
}
