/*
 * Picks one of two messages, prefixed with the mode number, and logs the mode each time a message
 * is requested. Mode 1 treats primaryMessage as the code and secondaryMessage as the message; any
 * other mode swaps the two. In pickMessage, if the code is not the literal "resource not found",
 * the result is the mode and code, for example mode 2, primary "x", secondary "y" gives "2 y". If
 * both are the literal, the literal is returned with no prefix; if only the code is, the result is
 * the mode and message.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.tapwiser.util.ErrorLogger;

public class ErrorMessageResolver {
    private final int mode;
    private final String primaryMessage;
    private final String secondaryMessage;

    public ErrorMessageResolver(int mode, String primaryMessage, String secondaryMessage) {
        this.mode = mode;
        this.primaryMessage = primaryMessage;
        this.secondaryMessage = secondaryMessage;
    }

    private String formatWithCode(String message) {
        return String.format("%s %s", mode, message);
    }

    private String pickMessage(String code, String message) {
        if (code.equals("resource not found")) {
            if (message.equals("resource not found")) {
                return "resource not found";
            } else {
                return formatWithCode(message);
            }
        } else {
            return formatWithCode(code);
        }
    }

    public String getMessage() {
        ErrorLogger.logErrorCode(mode);
        return mode == 1 ? pickMessage(primaryMessage, secondaryMessage) : pickMessage(secondaryMessage, primaryMessage);
    }
}
