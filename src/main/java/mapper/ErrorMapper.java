package mapper;

import android.util.Log;

import com.cynovia.common.util.DeviceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.cynovia.mgcommon.cleanframework.exception.NetworkException;
import com.cynovia.mgcommon.cleanframework.exception.UnknownServerException;

import java.io.IOException;

import error.ServiceError;

/**
 * Helpers for the answers of the app's services: the sized image URLs of the image server
 * ("url?width=N"), the date format of the Robbins answers, and the logging of their failures.
 */
public final class ErrorMapper {

    private static final String TAG = "Robbins";

    private ErrorMapper() {
    }

    /** The image at the given width, e.g. "img.png" becomes "img.png?width=1080". */
    public static String buildImageUrl(int width, String url) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? "?width=" : "&width=") + width;
    }

    public static String resolveImageUrl(int width, String url) {
        return buildImageUrl(width, url);
    }

    public static String resolveUrl(int width, String url) {
        return buildImageUrl(width, url);
    }

    /** A (vehicle, leaderboard) image at the screen's width. */
    public static String imageUrl(String url) {
        return buildImageUrl(DeviceUtils.getScreenWidth(), url);
    }

    /** A user's avatar image at the screen's width. */
    public static String avatarUrl(String url) {
        return buildImageUrl(DeviceUtils.getScreenWidth(), url);
    }

    /** The local date-time format of the Robbins answers. */
    public static DateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    }

    /** Logs a failed Robbins call before its listener handles it. */
    public static void logFailure(ServiceError serviceError) {
        if (serviceError != null) {
            Log.w(TAG, "Robbins call failed: " + serviceError);
        }
    }

    /**
     * The ServiceError for a failure of the clean-framework data sources: an HTTP answer keeps its
     * status code and body, a call that reached no server is a network error, anything else keeps
     * only the exception.
     */
    public static ServiceError toServiceError(Exception exception) {
        ServiceError serviceError = new ServiceError();
        if (exception == null) {
            return serviceError;
        }
        serviceError.setException(exception);
        serviceError.setMessage(exception.getMessage());
        if (exception instanceof NetworkException && ((NetworkException) exception).getErrorCode() > 0) {
            NetworkException networkException = (NetworkException) exception;
            serviceError.setStatusCode(networkException.getErrorCode());
            serviceError.setRawResponse(networkException.getErrorBody());
        } else if (exception instanceof UnknownServerException || exception instanceof IOException) {
            serviceError.markNetworkError();
        }
        return serviceError;
    }
}
