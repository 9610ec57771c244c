/*
 * Base fragment for the home dashboard cards. It inflates a shared card layout, puts the
 * subclass's content view at the top and an optional extra view in the status area, and squares
 * the top area once layout has run. onCreate resolves the card's dashboard item from the
 * "ExtraDashboardItemId" argument. onResume and onConnected call refreshIfStale, which calls the
 * subclass's loadData at most once per refresh interval. Subclasses then drive the status area
 * with showLoading, showBadgeCount, showExtraView or showIdle. Clicks on the top and bottom
 * containers reach onImageClick and onSubtitleClick, which pass the dashboard item to the
 * listener.
 */
package app.dashboard3;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.dashboard.HomeDashboardItem;
import app.ui.fragment.BaseFragment;
import app.ui.util.NetworkMonitor;
import com.telnono.motoristphoenix.ui.home.HomeController;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.cynovia.common.T;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

public abstract class DashboardCardFragment
        extends BaseFragment
        implements View.OnClickListener {
  private CardView cardView;
  private TextView titleView;
  private TextView subtitleView;
  private LinearLayout linearLayout;
  private ViewGroup topContainer;
  private TextView noInternetView;
  private ViewGroup statusContainer;
  private View loader;
  private View extraView;
  private TextView badgeView;

  /**
   * Set through setListener, which only accepts a HomeController, so the casts in the click
   * handlers hold. While it is null, clicks only run subclass side effects.
   */
  private DashboardCardListener listener;

  /**
   * -1 marks a card that has never loaded, which forces the first refreshIfStale call to load.
   * Otherwise it holds the wall-clock milliseconds of the last load.
   */
  private long lastRefresh = -1;

  /**
   * Resolved in onCreate and passed to the listener on every click. Subclasses such as
   * HtmlDashboardCard cast it to their own item type.
   */
  protected HomeDashboardItem dashboardItem;

  /**
   * @return subtitle to be shown in the card
   */
  protected abstract SpannableString getSubtitle(boolean isLoading);

  /**
   * @return title to be shown in the card
   */
  protected abstract SpannableString getTitle();

  /**
   * @return create the view that represents the top part of each card, typically an image
   */
  protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

  /**
   * @return optional view placed in the status area of the card, null if there is none
   */
  protected View createExtraView(LayoutInflater inflater, ViewGroup container) {
    // The default is no extra view, so every extraView use below is guarded by a null check.
    return null;
  }

  /**
   * Obtains data necessary to populate the subbtitle and the status widgets
   * Use {@link #showLoading()}, {@link #showBadgeCount(int)}, ... to set the internal state
   */
  protected abstract void loadData();

  /**
   * @return refresh interval for this card, in seconds
   */
  protected long getRefreshInterval() {
    // With the default of 0, refreshIfStale reloads whenever at least one millisecond has passed
    // since the last load.
    return 0;
  }

  private void refreshIfStale() {
    // Seconds become milliseconds. For example, an interval of 10 makes a card loaded at time T
    // reload only once currentTime exceeds T + 10000; exactly T + 10000 does not reload.
    long refreshInterval = getRefreshInterval() * 1000;
    long currentTime = System.currentTimeMillis();

    boolean doRefresh = false;
    if (lastRefresh == -1) {
      doRefresh = true;
    } else if (lastRefresh + refreshInterval < currentTime) {
      doRefresh = true;
    }

    if (doRefresh) {
      // The timestamp is recorded before loadData runs, so a re-entrant call during loading sees
      // the card as fresh.
      lastRefresh = System.currentTimeMillis();
      loadData();
    }
  }

  private void updateTexts(boolean isLoading) {
    titleView.setText(getTitle());
    subtitleView.setText(getSubtitle(isLoading));
  }

  //// state stuff ////

  protected final void hideStatus() {
    // Leaves the loader's own visibility unchanged, so syncTexts still reports not loading,
    // because the container is gone.
    statusContainer.setVisibility(View.GONE);
    badgeView.setVisibility(View.GONE);
  }

  protected final void hideExtraView() {
    if (extraView != null) {
      // Hides the whole status container, not only the extra view, and does nothing when the
      // subclass has no extra view.
      statusContainer.setVisibility(View.GONE);
      extraView.setVisibility(View.GONE);
    }
  }

  /**
   * Receiver for the gray subtitle click
   */
  protected void onSubtitleClick() {
    if (listener != null) {
      ((HomeController) listener).onDashboardCardClicked(dashboardItem);
    }
  }

  /**
   * Receiver for the top image click
   */
  protected void onImageClick() {
    if (listener != null) {
      ((HomeController) listener).onDashboardCardClicked(dashboardItem);
    }
  }

  //// state control //////

  /**
   * Syncs the texts with the current loading state of the card
   */
  public final void syncTexts() {
    // Loading is inferred from the views: both the status container and the loader must be
    // visible. This requires onCreateView to have bound the views first.
    boolean isLoading = statusContainer.getVisibility() == View.VISIBLE && loader.getVisibility() == View.VISIBLE;
    updateTexts(isLoading);
  }

  /**
   * The data has been obtainned so we establish a new state
   */
  @SuppressLint("SetTextI18n")
  protected final void showBadgeCount(int count) {
    // Zero or a negative count hides the status area. For example, 5 shows "5" in the badge and
    // hides the loader and the extra view.
    if (count > 0) {
      statusContainer.setVisibility(View.VISIBLE);
      loader.setVisibility(View.GONE);

      if (extraView != null) {
        extraView.setVisibility(View.GONE);
      }

      badgeView.setText(Integer.toString(count));
      badgeView.setVisibility(View.VISIBLE);
    } else {
      hideStatus();
    }
  }

  protected final void showExtraView() {
    if (extraView != null) {
      statusContainer.setVisibility(View.VISIBLE);
      extraView.setVisibility(View.VISIBLE);
      badgeView.setVisibility(View.GONE);
      loader.setVisibility(View.GONE);
    }
  }

  /**
   * There is some data loading, we establish a new state
   */
  protected final void showLoading() {
    statusContainer.setVisibility(View.VISIBLE);
    if (extraView != null) {
      extraView.setVisibility(View.GONE);
    }
    badgeView.setVisibility(View.GONE);
    loader.setVisibility(View.VISIBLE);
    // The texts are written with isLoading true directly, instead of being inferred as syncTexts
    // does.
    updateTexts(true);
  }

  /**
   * The card is in idle state waiting for the refresh time
   */
  protected final void showIdle() {
    statusContainer.setVisibility(View.GONE);
    loader.setVisibility(View.GONE);
    updateTexts(false);
  }

  @Override
  public void onConnected() {
    noInternetView.setVisibility(View.GONE);
    // A reconnect reloads only if the refresh interval has also run out.
    refreshIfStale();
  }

  @Override
  public void onDisconnected() {
    noInternetView.setVisibility(View.VISIBLE);
  }

  @Override
  public final View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
  ) {
    View rootView = inflater.inflate(
            R.layout.fragment_base_dashboard_card,
            container,
            false
    );

    cardView = rootView.findViewById(R.id.dashboard_card_card_view);
    linearLayout = rootView.findViewById(R.id.dashboard_card_linear_layout);
    topContainer = rootView.findViewById(R.id.dashboard_card_fragment_top_container);
    noInternetView = rootView.findViewById(R.id.dashboard_card_fragment_no_internet);
    // Index 0 places the subclass view before the layout's own children in the top container, such
    // as the no-internet prompt.
    topContainer.addView(
            createContentView(inflater, topContainer),
            0
    );
    View bottomContainer = rootView.findViewById(R.id.dashboard_card_fragment_bottom_container);
    titleView = rootView.findViewById(R.id.dashboard_card_fragment_title);
    subtitleView = rootView.findViewById(R.id.dashboard_card_fragment_subtitle);
    statusContainer = rootView.findViewById(R.id.dashboard_card_fragment_status_container);
    loader = rootView.findViewById(R.id.dashboard_card_fragment_loader);
    badgeView = rootView.findViewById(R.id.dashboard_card_fragment_badge);

    // The extra view is created with the status container as its parent and starts hidden, so only
    // showExtraView reveals it.
    extraView = createExtraView(inflater, statusContainer);
    if (extraView != null) {
      statusContainer.addView(extraView);
      extraView.setVisibility(View.GONE);
    }

    // The containers themselves are the click targets, and onClick tells them apart by view id.
    topContainer.setOnClickListener(this);
    bottomContainer.setOnClickListener(this);

    noInternetView.setText(T.dashboardCards.promptNoInternet);
    return rootView;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Views with any other id are ignored.
    if (id == R.id.dashboard_card_fragment_top_container) {
      onImageClick();
    } else if (id == R.id.dashboard_card_fragment_bottom_container) {
      onSubtitleClick();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // A missing argument bundle or a missing id key stops creation with an exception, so
    // dashboardItem is never null after onCreate.
    if (arguments == null || !arguments.containsKey("ExtraDashboardItemId")) {
      throw new IllegalArgumentException(
              "Is mandatory to initialize a DashboardCardFragment with a valid DashboardItem id"
      );
    }
    int dashboardItemId = arguments.getInt("ExtraDashboardItemId");


    // The code snippet below checks if dashboardItemId is present in DashboardItem.Item.
    DashboardItem.Item item = null;
    // Performs a linear search over every DashboardItem.Item. An id with no match throws below.
    for (DashboardItem.Item element : DashboardItem.Item.values()) {
      if (element.getId() == dashboardItemId) {
        item = element;
        break;
      }
    }

    if (item == null) {
      throw new IllegalArgumentException("Is mandatory to initialize a DashboardCardFragment with a valid DashboardItem id");
    }

    // The item's instance must be a HomeDashboardItem, otherwise this cast fails.
    dashboardItem = (HomeDashboardItem) item.newInstance();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Matches the addListener call in onResume, so a paused card gets no network callbacks.
    NetworkMonitor.removeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The load check comes before syncTexts, so a load started here is reflected in the texts.
    refreshIfStale();
    syncTexts();
    NetworkMonitor.addListener(this);
    // Registers the card and then asks NetworkMonitor to report the current state to this card
    // right away.
    NetworkMonitor.notifyCurrentState(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after layout, because the sizes read are 0 before the first layout pass.
    ViewUtils.runAfterLayout(
            view,
            () -> {
              int width = topContainer.getWidth();
              int height = topContainer.getHeight();
              int minDimension;
              // Uses the smaller side. For example, a 400x300 top container becomes 300x300.
              if (width > height) {
                minDimension = height;
              } else {
                minDimension = width;
              }

              // The card view is centred with wrap-content size, so it shrinks to the squared top
              // container.
              FrameLayout.LayoutParams cvLp = new FrameLayout.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      Gravity.CENTER
              );
              cardView.setLayoutParams(cvLp);

              FrameLayout.LayoutParams llLp = new FrameLayout.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT
              );
              linearLayout.setLayoutParams(llLp);
              LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      0f
              );
              lp.width = minDimension;
              lp.height = minDimension;
              topContainer.setLayoutParams(lp);
            }
    );
  }

  public interface DashboardCardListener {
    void onDashboardCardClicked(HomeDashboardItem item);
  }

  public final void setListener(HomeController listener) {
    this.listener = listener;
  }
}
