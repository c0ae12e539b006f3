/*
 * Carries a numeric error code and its string arguments, which getMessage joins into one line.
 */
package imageGenerator;

import java.util.Arrays;

public class imageGeneratorException extends RuntimeException {
    public int errorCode;
    public String[] errorArguments;

    @Override
    public String getMessage() {
        // The code and its arguments, e.g. "18 [8, 9]".
        return this.errorCode + " " + Arrays.toString(this.errorArguments);
    }
}
