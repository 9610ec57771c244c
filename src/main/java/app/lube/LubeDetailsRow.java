package app.lube;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telnono.motoristphoenix.utils.MGFileProvider;

import callback.RefreshCallback;
import com.cynovia.common.T;
import com.cynovia.common.util.FileUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import app.ui.util.ListenerTracker;
import app.ui.util.ViewAnimations;
import error.ServiceError;
import vehicle.data.VehicleRecentSearches;

import java.io.File;
import java.net.URLConnection;

/**
 * A single lube details row.
 *
 * <p>It shows a title, a subtitle, an optional details line (see {@link #setDetails}) and an
 * arrow. Tapping the texts expands or collapses the section with the MSDS and TDS PDF buttons.</p>
 *
 * <p>A PDF is downloaded when its button is tapped, or taken from the device when it is already
 * there, and then opened. The button subtitle shows whether the file is to be downloaded, is
 * downloading, or has been downloaded.</p>
 */
public final class LubeDetailsRow extends LinearLayout implements View.OnClickListener {

    private MGTextView titleView;
    private MGTextView subtitleView;
    private MGTextView detailsView;
    private ImageView arrowIcon;

    private ViewGroup pdfButtonsContainer;

    private ViewGroup leftPdfButton;
    private MGTextView leftPdfTitle;
    private MGTextView leftPdfSubtitle;
    private View leftPdfLoader;
    private View leftPdfCheck;

    private ViewGroup rightPdfButton;
    private MGTextView rightPdfTitle;
    private MGTextView rightPdfSubtitle;
    private View rightPdfLoader;
    private View rightPdfCheck;

    private Activity activity;
    private String msdsPath;
    private String tdsPath;
    private String melvetoId;

    private static final String safetyLabel = T.motoristRecommendations.safetyButton;
    private static final String technicalLabel = T.motoristRecommendations.technicalButton;

    private static final String downloadLabel = T.lubematchRecommendations.downloadText;
    private static final String downloadingLabel = T.lubematchRecommendations.downloadingText;
    private static final String downloadedLabel = T.lubematchRecommendations.downloadedText;

    /**
     * Inflates the row layout into this view and wires the two PDF buttons and the text block to
     * onClick; the PDF state is applied later by setPdfPaths.
     */
    public LubeDetailsRow(Activity activity)
    {
        super(activity);
        this.activity = activity;

        View container = LayoutInflater.from(activity).inflate(R.layout.layout_lube_details_row, this, true);

        View texts = container.findViewById(R.id.row_texts_container);
        titleView = (MGTextView)container.findViewById(R.id.row_title);
        subtitleView = (MGTextView)container.findViewById(R.id.row_subtitle);
        detailsView = (MGTextView)container.findViewById(R.id.row_details);
        arrowIcon = (ImageView)container.findViewById(R.id.expand_right_arrow);

        pdfButtonsContainer = (ViewGroup)container.findViewById(R.id.pdf_buttons_container);
        leftPdfButton = (ViewGroup)container.findViewById(R.id.pdf_left_button);
        leftPdfTitle = (MGTextView)container.findViewById(R.id.left_pdf_button_title);
        leftPdfSubtitle = (MGTextView)container.findViewById(R.id.left_pdf_button_subtitle);
        leftPdfLoader = container.findViewById(R.id.left_pdf_loader_icon);
        leftPdfCheck = container.findViewById(R.id.left_pdf_check_icon);
        rightPdfButton = (ViewGroup)container.findViewById(R.id.pdf_right_button);
        rightPdfTitle = (MGTextView)container.findViewById(R.id.right_pdf_button_title);
        rightPdfSubtitle = (MGTextView)container.findViewById(R.id.right_pdf_button_subtitle);
        rightPdfLoader = container.findViewById(R.id.right_pdf_loader_icon);
        rightPdfCheck = container.findViewById(R.id.right_pdf_check_icon);

        leftPdfButton.setOnClickListener(this);
        rightPdfButton.setOnClickListener(this);
        texts.setOnClickListener(this);
    }

    /**
     * Null hides the details line instead of showing empty text; a later non-null value sets the
     * text but does not make the line visible again.
     */
    public void setDetails(String text)
    {
        if(text != null)
        {
            detailsView.setText(text);
        }
        else
        {
            detailsView.setVisibility(GONE);
        }
    }

    /**
     * Null hides the subtitle; it stays hidden even if a non-null subtitle is set afterwards.
     */
    public void setSubtitle(String subtitle)
    {
        if(subtitle != null)
        {
            subtitleView.setText(subtitle);
        }
        else
        {
            subtitleView.setVisibility(GONE);
        }
    }

    /**
     * Null hides the title, as done for a section with a single product; visibility is never
     * restored.
     */
    public void setTitle(String title)
    {
        if(title != null)
        {
            titleView.setText(title);
        }
        else
        {
            titleView.setVisibility(GONE);
        }
    }

    /**
     * Points the two PDF buttons to the URLs to download. A row with no PDF at all hides the
     * arrow and the buttons, and a button without an URL is hidden too.
     *
     * @param msdsUrl MSDS file url, or null
     * @param tdsUrl TDS file url, or null
     */
    public void setPdfPaths(String msdsUrl, String tdsUrl)
    {
        // Stored before any early return so that onClick and refresh see the same pair of paths,
        // including the case where both are null.
        msdsPath = msdsUrl;
        tdsPath = tdsUrl;

        // With neither PDF the row cannot expand: onClick checks the same condition and returns
        // early.
        if((msdsUrl == null) && (tdsUrl == null))
        {
            pdfButtonsContainer.setVisibility(GONE);
            arrowIcon.setVisibility(GONE);
            return;
        }

        if(msdsUrl != null)
        {
            leftPdfTitle.setText(safetyLabel);
            // The button state depends only on whether a file exists at the local path built from
            // the URL, so a file left over from an earlier session shows as downloaded.
            if(new File(VehicleRecentSearches.buildPdfPath(activity, msdsUrl)).exists())
            {
                showDownloaded(leftPdfSubtitle, leftPdfLoader, leftPdfCheck);
            }
            else
            {
                showDownloadPrompt(leftPdfSubtitle, leftPdfLoader, leftPdfCheck);
            }
        }
        else
        {
            // The hidden button is never shown again by a later call with a non-null URL.
            leftPdfButton.setVisibility(GONE);
        }

        if(tdsUrl != null)
        {
            rightPdfTitle.setText(technicalLabel);
            if(new File(VehicleRecentSearches.buildPdfPath(activity, tdsUrl)).exists())
            {
                showDownloaded(rightPdfSubtitle, rightPdfLoader, rightPdfCheck);
            }
            else
            {
                showDownloadPrompt(rightPdfSubtitle, rightPdfLoader, rightPdfCheck);
            }
        }
        else
        {
            rightPdfButton.setVisibility(GONE);
        }
    }

    /**
     * The user tapped one PDF button: downloads that file, or uses the local copy when it
     * exists, updates the button while doing so and opens the file once it is available.
     */
    private void startDownload(final MGTextView subtitle, final View loader, final View check, String idContinue, String pdfUrl)
    {
        // The analytics event is sent on every tap, including when the local copy is opened
        // without downloading.
        GAEvent.MelvetoRecommendationsDownload.send(melvetoId, idContinue);
        // Captured as a final local so the anonymous callback can use it.
        final Activity activity = this.activity;
        String targetPath = VehicleRecentSearches.buildPdfPath(activity, pdfUrl);

        RefreshCallback<File> downloadCallback = new RefreshCallback<File>() {

            @Override
            public void onStart()
            {
                showDownloading(LubeDetailsRow.this, subtitle, loader, check);
            }

            @Override
            public void onRefresh(File result)
            {
                // The button is marked downloaded before the viewer is launched, so it keeps that
                // state even if no app can open the file.
                markDownloaded(LubeDetailsRow.this, subtitle, loader, check);

                String noAppMsg = T.melvetoAlerts.noInstalledApp;
                if(result != null)
                {
                    String mimeType = URLConnection.guessContentTypeFromName(result.getAbsolutePath());
                    Intent openPdfIntent = new Intent(Intent.ACTION_VIEW);
                    // The file is passed through the app FileProvider so the viewer app gets a
                    // content URI rather than a raw file path.
                    openPdfIntent.setDataAndType(MGFileProvider.getUriForFile(activity, result), mimeType);
                    // Starts the viewer in its own task and lets it read the content URI.
                    openPdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try{ activity.startActivity(openPdfIntent); }
                    catch(ActivityNotFoundException e) { Toast.makeText(activity, noAppMsg, Toast.LENGTH_LONG).show();}
                }

            }

            @Override
            public void onFailure(ServiceError error)
            {
                // On failure the button goes back to the download prompt, so the user can tap it
                // again.
                Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
                resetDownloadPrompt(LubeDetailsRow.this, subtitle, loader, check);
            }
        };

        // file may have been downloaded already
        File localFile = new File(targetPath);
        // An existing local copy goes through the same callback sequence (start, data, finish) as
        // a real download, so the button passes briefly through the downloading state and the file
        // is opened the same way.
        if(localFile.exists())
        {
            ListenerTracker.notifyStart(downloadCallback);
            ListenerTracker.deliverData(downloadCallback, localFile);
            ListenerTracker.notifyFinish(downloadCallback);
            return;
        }

        // download the pdf url to the target path
        FileUtils.download(activity, pdfUrl, targetPath, downloadCallback);
    }

    /** Id sent with the analytics event of every download. */
    public void setMelvetoId(String melvetoId) {
        // Until this is set, the analytics event is sent with a null id; rows built without
        // products never set it.
        this.melvetoId = melvetoId;
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.row_texts_container)
        {
            // rows without at least one PDF cannot be expanded
            if((msdsPath == null) && (tdsPath == null))
            {
                return;
            }

            // The visibility of the container decides the direction, so expanding and collapsing
            // alternate on each tap. The arrow turns 90 degrees when open and back to 0 when
            // closed.
            if(pdfButtonsContainer.getVisibility() == GONE)
            {
                ViewAnimations.expand(pdfButtonsContainer, 200, null, 0, null);
                ViewAnimations.rotate(arrowIcon, 90);
            }
            else
            {
                ViewAnimations.collapse(pdfButtonsContainer, 200, null);
                ViewAnimations.rotate(arrowIcon, 0);
            }
        }
        else if(view.getId() == R.id.pdf_left_button)
        {
            // The visible button title, such as the safety label, is used as the analytics id for
            // the file.
            startDownload(leftPdfSubtitle, leftPdfLoader, leftPdfCheck, leftPdfTitle.getText().toString(),msdsPath);
        }
        else if(view.getId() == R.id.pdf_right_button)
        {
            startDownload(rightPdfSubtitle, rightPdfLoader, rightPdfCheck,rightPdfTitle.getText().toString(),tdsPath);
        }
    }

    /**
     * Puts a button and its subtitle in the "download me" presentation: no loader and no check
     * icon, download text in grey.
     */
    private static void showDownloadPrompt(MGTextView subtitle, View loader, View check)
    {
        // Used for a file that is not on the device yet, and again after a failed download.
        loader.setVisibility(GONE);
        check.setVisibility(GONE);
        subtitle.setText(downloadLabel);
        TextViewColors.setTextColorRes(subtitle, R.color.medium_grey);
    }

    /**
     * Puts a button and its subtitle in the "already downloaded" presentation: check icon
     * shown, downloaded text in red.
     */
    private static void showDownloaded(MGTextView subtitle, View loader, View check)
    {
        loader.setVisibility(GONE);
        check.setVisibility(VISIBLE);
        TextViewColors.setTextColorRes(subtitle, R.color.red);
        subtitle.setText(downloadedLabel);
    }

    /**
     * The button's download is in progress: the loader icon is shown instead of the check one
     * and the downloading text is shown in red.
     */
    static void showDownloading(LubeDetailsRow row, MGTextView subtitle, View loader, View check)
    {
        // The row parameter is not used; it is kept so the signature matches the other state
        // helpers called from the callback.
        loader.setVisibility(VISIBLE);
        check.setVisibility(GONE);
        subtitle.setText(downloadingLabel);
        TextViewColors.setTextColorRes(subtitle, R.color.red);
    }

    /** Back to the "download me" presentation after a failed download. */
    static void resetDownloadPrompt(LubeDetailsRow row, MGTextView subtitle, View loader, View check)
    {
        showDownloadPrompt(subtitle, loader, check);
    }

    /** Switches the button to the "already downloaded" presentation. */
    static void markDownloaded(LubeDetailsRow row, MGTextView subtitle, View loader, View check)
    {
        showDownloaded(subtitle, loader, check);
    }

    /*
     * Re-applies the PDF button states, e.g. after a file has been downloaded
     * */
    public void refresh()
    {
        // Re-runs setPdfPaths with the stored paths, so each button's state is checked again
        // against the files on the device.
        setPdfPaths(msdsPath, tdsPath);
    }
}
