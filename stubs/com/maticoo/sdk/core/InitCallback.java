/* Stand-in for the Maticoo ad SDK (served by no registry here): the init result. */
package com.maticoo.sdk.core;

import com.zmaticoo.sdk.flow.model.ComponentError;

public interface InitCallback {
    void onSuccess();

    void onError(ComponentError error);
}
