package programming;

import java.security.AlgorithmParameters;
import java.util.ArrayList;

import app.math.matrix.Row;

/**
 * Both methods synchronize on the instance and return null for any arguments; the buffer field is
 * marked transient.
 */
public class TextHolder {
   synchronized CloneNotSupportedException createCloneError(IllegalStateException state) {
      return null;
   }

   synchronized StringBuffer buildText(AlgorithmParameters parameters, ArrayList params,
         Row row, Readable readable) {
      return null;
   }

   transient Appendable buffer;
}
