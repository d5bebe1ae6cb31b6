/*
 * Extends IOException, so code that catches I/O failures also receives it; code keeps the HTTP
 * status.
 */
package core.net.exception;

import java.io.IOException;

/**
 * An HTTP answer other than 200, with its status code.
 */
public class ApiException extends IOException {
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
