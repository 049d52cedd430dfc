// Stand-in for EZVIZ UIKit (vendor jar EZUIKit 1.5, no Maven coordinate), which no registry serves here:
// a play error by its code string (e.g. "UE104": the stream could not be played).
package com.ezvizuikit.open;

public class EZUIError {
    private final String errorString;

    public EZUIError(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorString() {
        return errorString;
    }
}
