package errors;

import com.minovex.adsdk.common.util.AdError;
import com.zmaticoo.sdk.flow.model.ComponentError;

public class ErrorMapper {

    /**
     * A load error that keeps the Maticoo error's code and message.
     */
    public static AdError toAdError(ComponentError error) {
        return new AdError(error.getCode(), error.getMessage());
    }
}
