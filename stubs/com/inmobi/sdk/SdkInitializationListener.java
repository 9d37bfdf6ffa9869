/* Stand-in for the InMobi ad SDK (served by no registry here): the init result, null on success. */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
