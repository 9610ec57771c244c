/*
 * Uploads a vehicle's local picture as a hand-built multipart/form-data body. bodyBytes writes the
 * vehicleId, image, cropX and cropY parts in that order, each opened by the boundary. headers
 * declares the same boundary in Content-Type so the server can split the parts. The picture is
 * read from the Uri stored on the vehicle through the application's content resolver.
 */
package com.cynovia.common.service.robbins.vehicle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsVehicleAuthParam;
import com.cynovia.common.service.robbins.wrapper.VehicleImageWrapper;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import app.annotations.BodyContentType;
import app.annotations.DataType;
import app.annotations.Method;

@Method(HttpMethod.POST)
@DataType(HttpDataType.JSON)
@BodyContentType(HttpBodyContentType.MULTIPART_FORMDATA)
public class PostRobbinsVehicleImageWebService extends RobbinsWebServiceV3<RobbinsVehicleAuthParam, VehicleImageWrapper> {

    /**
     * Must match the Content-Type header below and must not appear inside any part, including the
     * JPEG bytes.
     */
    private static final String BOUNDARY = "----WebKitFormBoundaryYyAuqBRqKMog5yRp";
    /**
     * Multipart lines are separated by CRLF, as the multipart format requires.
     */
    private static final String RN = "\r\n";

    @Override
    public byte[] bodyBytes(RobbinsVehicleAuthParam params) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Each part starts with --BOUNDARY, then its headers, a blank line and the value.
            // getBytes uses the platform default charset.
            bos.write(("--" + BOUNDARY + RN + "Content-Disposition: form-data; name=\"vehicleId\"" + RN + RN + params.getVehicle().getRobbinsId() + RN).getBytes());
            // The file name joins the vehicle id and the current epoch milliseconds, so id 42 at
            // 1000 ms gives 42_1000.jpg. The headers end with a blank line so the image bytes
            // follow directly.
            bos.write(("--" + BOUNDARY + RN + "Content-Disposition: form-data; name=\"image\";filename=\"" + params.getVehicle().getRobbinsId() + "_" + System.currentTimeMillis() + ".jpg\"" + RN + "Content-Type: image/jpeg" + RN + RN).getBytes());

            Bitmap bitmap = null;
            try {
                // Any failure to read the local picture stops the upload.
                bitmap = MediaStore.Images.Media.getBitmap(MotoristApplication.getInstance().getContentResolver(), Uri.parse(params.getVehicle().getLocalPicture()));
            } catch (Exception e) {
                throw new RuntimeException("Unable to read vehicle picture", e);
            }
            // With no bitmap there is no image to send, so the upload stops.
            if (bitmap != null) {
                // Quality 95 on the 0 to 100 scale. The compressed JPEG goes straight into the
                // same stream after the part headers.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
            } else {
                throw new RuntimeException("Unable to read vehicle picture");
            }
            // Ends the image part so the next boundary starts on its own line.
            bos.write(RN.getBytes());
            // Both crop offsets are always sent as 0.
            bos.write(("--" + BOUNDARY + RN + "Content-Disposition: form-data; name=\"cropX\"" + RN + RN + 0 + RN).getBytes());
            bos.write(("--" + BOUNDARY + RN + "Content-Disposition: form-data; name=\"cropY\"" + RN + RN + 0 + RN).getBytes());
            // The closing delimiter adds -- after the boundary to mark the last part.
            bos.write(("--" + BOUNDARY + "--" + RN).getBytes());
        } catch (IOException e) {
            throw new RuntimeException("Crash writing image bytes");
        } finally {
            try {
                // Closing a ByteArrayOutputStream keeps its contents, so toByteArray below still
                // returns every byte written.
                bos.close();
            } catch (IOException e) {
                //do nothing
            }
        }
        return bos.toByteArray();

    }

    @Override
    public Map<String, String> headers(RobbinsVehicleAuthParam params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Authorization", params.getAuthorization());
        headers.put("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.3");
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        headers.put("Accept-Encoding", "gzip,deflate,sdch");
        headers.put("Connection", "Keep-Alive");
        headers.put("Cache-Control", "no-cache");
        // Uses the same BOUNDARY as bodyBytes, and the body cannot be parsed if the two differ.
        headers.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

        return headers;
    }

    @Override
    public String url(RobbinsVehicleAuthParam params) {
        StringBuilder builder = new StringBuilder();
        builder.append(super.url(params));
        builder.append("VehicleImage");
        return builder.toString();
    }
}
