/*
 * Uploads the local account picture as a multipart form POST to the Avatar endpoint. bodyBytes
 * loads the image from the content URI stored on the account and re-encodes it as JPEG. It frames
 * the image, plus fixed cropX and cropY fields of 0, between boundary lines. headers sets the
 * matching multipart Content-Type, so the BOUNDARY constant ties both methods together.
 */
package com.cynovia.common.service.robbins.account;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsAccountAuthParam;
import com.cynovia.common.service.robbins.wrapper.AccountImageWrapper;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import urls.UrlBuilder;

import app.annotations.BodyContentType;
import app.annotations.DataType;
import app.annotations.Method;

@Method(HttpMethod.POST)
@DataType(HttpDataType.JSON)
@BodyContentType(HttpBodyContentType.MULTIPART_FORMDATA)
public class PostRobbinsAccountImageWebService
        extends RobbinsWebServiceV3<RobbinsAccountAuthParam, AccountImageWrapper>
{
    private static final String RN = "\r\n";
    /**
     * Must match the boundary in the Content-Type header and must not occur inside the JPEG bytes.
     * Each part opens with two dashes plus this value, and the form closes with it followed by two
     * more dashes.
     */
    private static final String BOUNDARY = "----WebKitFormBoundaryYyAuqBRqKMog5yRp";

    @Override
    public byte[] bodyBytes(RobbinsAccountAuthParam param)
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        //noinspection SpellCheckingInspection
        String localPicture = param.getAccount().getLocalPicture();

        // Any error while decoding the URI is swallowed here, so a bad or missing picture surfaces
        // only as the Image is null exception below.
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(MotoristApplication.getInstance()
                    .getContentResolver(), Uri.parse(localPicture));
        } catch (Exception e) {
        }

        if (bitmap == null) throw new RuntimeException("Image is null");

        // Each part follows multipart framing: delimiter, part headers, blank line, content, CRLF.
        // The filename is the account id, an underscore and the current milliseconds, e.g.
        // 42_<millis>.jpg, so repeated uploads get distinct names.
        try {
            //***Write Image Bytes to: Content-Disposition: form-data; name="image"; filename="2638462.jpg" rule
            bos.write(( //noinspection SpellCheckingInspection
                    "--" + BOUNDARY + RN
                            + "Content-Disposition: form-data; name=\"image\"; filename=\""
                            + param.getAccount().getAccountId() + "_" + System.currentTimeMillis()
                            + ".jpg\""
                            + RN
                            + "Content-Type: image/jpeg"
                            + RN
                            + RN).getBytes());

            // Quality 95 of 100. The compressed bytes go straight into the same stream, so they
            // land after the blank line that ends the part headers.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);

            // Ends the image part so the next delimiter starts on its own line.
            bos.write(RN.getBytes());

            //***Write Cropping Info to: Content-Disposition: form-data; name="cropX" rule
            //noinspection SpellCheckingInspection
            String cropX = "--" + BOUNDARY + RN
                    + //noinspection SpellCheckingInspection
                    "Content-Disposition: form-data; name=\"cropX\""
                    + RN
                    + RN
                    + "0"
                    + RN;

            bos.write(cropX.getBytes());

            //***Write Cropping Info to: Content-Disposition: form-data; name="cropY" rule
            //noinspection SpellCheckingInspection
            String cropY = "--" + BOUNDARY + RN
                    + //noinspection SpellCheckingInspection
                    "Content-Disposition: form-data; name=\"cropY\""
                    + RN
                    + RN
                    + "0"
                    + RN;

            bos.write(cropY.getBytes());

            //Write the end of the Form rule
            bos.write(("--" + BOUNDARY + "--" + RN).getBytes());
        } catch (IOException e) {
            throw new RuntimeException("Crash writing image bytes");
        }

        return bos.toByteArray();
    }

    @Override
    public Map<String, String> headers(RobbinsAccountAuthParam param)
    {
        // Besides authorization, the browser-style Accept headers are fixed strings. The
        // Content-Type entry carries BOUNDARY and replaces any Content-Type the base map may hold.
        Map<String, String> headers = super.headers(param);
        headers.put("Authorization", param.getAuthorization());
        //noinspection SpellCheckingInspection
        headers.put("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.3");
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        headers.put("Accept-Encoding", "gzip,deflate,sdch");
        headers.put("Connection", "Keep-Alive");
        headers.put("Cache-Control", "no-cache");
        //noinspection SpellCheckingInspection
        headers.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

        return headers;
    }

    @Override
    public String url(RobbinsAccountAuthParam param)
    {
        // The resulting URL is the base V3 URL with an Avatar segment appended.
        return UrlBuilder.appendPath(new StringBuilder(), super.url(param), "Avatar");
    }
}
