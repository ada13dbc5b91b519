/*
 * Public constants for the project web page and the feedback email address, which FeedbackUtils
 * reads. The two instance methods return null.
 */
package app.util3;

import java.nio.BufferUnderflowException;

public class AppConstants {
    public static final String WEBSITE_URL = "http://translation.example/collaboration/project/PROJECT_ID";
    public static final String FEEDBACK_EMAIL = "feedback@calc.example";

    private ClassLoader classLoader;

    public BufferUnderflowException bufferError() {
        return null;
    }

    public SecurityException securityError() {
        return null;
    }
}
