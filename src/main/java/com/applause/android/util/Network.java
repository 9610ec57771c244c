/*
 * Sends JSON requests and uploads image attachments over HTTP(S). Relative paths are joined to the
 * configured server URL, and request objects come from a replaceable RequestProvider. Each request
 * runs connect, write and read or upload, then disconnect in a finally block. Failures surface as
 * IOException for JSON calls and as ApiInterface.ApiException for uploads. Static helpers also
 * turn bare strings into Uris and log a response stream line by line.
 */
package com.applause.android.util;

import android.net.Uri;
import android.text.TextUtils;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.attachment.AttachmentResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Network {
    private static final String TAG = "Network";
    public static final String ENCODING = "UTF-8";

    /**
     * Package-private and not final, so code in this package can swap in another provider. The
     * callers cast its results to JsonRequest and FileUploadRequest, so a replacement must return
     * those types.
     */
    RequestProvider requestProvider = new RequestProvider();

    /**
     * Creates the request objects used by this class
     */
    public static class RequestProvider {
        public AbstractRequest getApiRequest(URL url, String method, String appKey) {
            return new JsonRequest(url, method, appKey);
        }

        public AbstractRequest getUploadRequest(URL url) {
            return new FileUploadRequest(url);
        }
    }



    /**
     * Build full URL for current server using supplied URL
     * @param url Path relative to the server URL
     * @return Full URL
     */
    private static String getURL(String url) {
        String baseUrl = DaggerInjector.get().getConfiguration().serverURL;

        // A null or empty path returns the base URL unchanged, with no slash added.
        if (TextUtils.isEmpty(url)) {
            return baseUrl;
        } else {
            // One leading slash is dropped so the join adds exactly one: base B with "/reports" or
            // "reports" gives B + "/reports". A path starting with two slashes still yields a
            // double slash.
            if (url.startsWith("/")) {
                url = url.substring(1);
            }

            return baseUrl + "/" + url;
        }
    }

    public static Uri getUri(String url) {
        if (url == null) {
            return null;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        return Uri.parse(url);
    }

    public static void readResponse(InputStream in) {
        BufferedReader reader;

        try {
            reader = new BufferedReader(new InputStreamReader(in));

            String line;

            while ((line = reader.readLine()) != null) {
                LibLog.d(TAG, line);
            }

            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send request to the configured server
     */
    public JSONObject sendRequest(String url, String data, String appKey, String sessionKey) throws IOException {
        String response;
        JSONObject result;
        url = Network.getURL(url);
        URL target = new URL(url);

        JsonRequest connection = (JsonRequest)requestProvider.getApiRequest(target, appKey, sessionKey);

        // Checked before connecting, so a non-HTTP(S) target fails without opening a connection.
        if (!connection.isValid()) {
            throw new IOException("Protocol failed. HTTP(S) only supported");
        }

        // Connect, write and read run in that order. Disconnect runs in finally whether or not a
        // step throws.
        try {
            connection.connect();
            connection.writeData(data);
            response = connection.readData();
        } finally {
            connection.disconnect();
        }

        // Both a null body and a body that is not a JSON object become IOException; the second
        // carries the raw response text.
        if (response == null) {
            throw new IOException("Empty response");
        }

        try {
            result = new JSONObject(response);
        } catch (JSONException e) {
            throw new IOException("Could not parse response: " + response);
        }

        return result;
    }

    public void uploadFile(
            ImageAttachmentModel imageAttachmentModel,
            FileUploadRequest.FileUploadProgressCallback fileUploadProgressCallback
    ) throws ApiInterface.ApiException {
        File file;
        FileUploadRequest connection = null;

        // A null or empty merged path is rejected before any URL is parsed or connection opened.
        if (TextUtils.isEmpty(imageAttachmentModel.getMergedPath())) {
            throw new ApiInterface.ApiException("Attachment merged path is empty");
        }

        try {
            file = new File(imageAttachmentModel.getMergedPath());
            URL target = new URL(imageAttachmentModel.getUploadUrl());

            connection = (FileUploadRequest)requestProvider.getUploadRequest(target);
            connection.connect();
            connection.writeData(Protocol.MC.ATTACHMENT_SCREENSHOT, file, fileUploadProgressCallback);
        } catch (IOException e) {
            LibLog.d(TAG, "Exception occurred while uploading files", e);
            throw new ApiInterface.ApiException(e);
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                throw new ApiInterface.ApiException(e);
            }
        }
    }

    /**
     * Same flow as uploadFile, but the target URL and upload fields come from the attachment
     * response, and the merged path is not checked for emptiness.
     */
    public void uploadFilesV2(
            AttachmentResponse attachmentResponse,
            ImageAttachmentModel imageAttachmentModel,
            FileUploadRequest.FileUploadProgressCallback fileUploadProgressCallback
    ) throws ApiInterface.ApiException {
        File file;
        FileUploadRequest connection = null;

        try {
            file = new File(imageAttachmentModel.getMergedPath());
            URL target = new URL(attachmentResponse.uploadUrl);

            connection = (FileUploadRequest)requestProvider.getUploadRequest(target);
            connection.connect();
            // Order matters: the fields go first, then the file under
            // Protocol.MC.ATTACHMENT_SCREENSHOT with progress callbacks, then writeEnding. A
            // JSONException from the fields is wrapped like an I/O failure.
            connection.writeParams(attachmentResponse.uploadData);
            connection.writeFile(Protocol.MC.ATTACHMENT_SCREENSHOT, file, fileUploadProgressCallback);
            connection.writeEnding();
        } catch (IOException | JSONException e) {
            LibLog.d(TAG, "Exception occurred while uploading files", e);
            throw new ApiInterface.ApiException(e);
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                throw new ApiInterface.ApiException(e);
            }
        }
    }
}
