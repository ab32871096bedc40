// Stand-in for AppLovin MAX's MaxError: the app reads only the message.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
