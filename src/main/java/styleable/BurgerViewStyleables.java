/*
 * Holds static references to the generated R.styleable attribute arrays under the same names, so
 * they can be reached through this class. Each field is the same array object as its R.styleable
 * source, not a copy, so writing into one changes the other. The index constants used to read
 * single attributes from a TypedArray stay in R.styleable, and each is meant for the array named
 * in its prefix.
 */
package styleable;

import com.cynovia.sitibv.motorist.R;

/**
 * The attribute sets of the shared custom views (res/values/attrs_ui.xml), read by index in the
 * views' constructors.
 */
public final class BurgerViewStyleables {

    /**
     * Each array lists the attribute resource ids of one declare-styleable set. A constructor
     * passes the array to obtainStyledAttributes and reads the values by position.
     */
    public static final int[] MGTextView = R.styleable.MGTextView;
    /**
     * A separate attribute set declared under the package-qualified name. Its indexes do not line
     * up with those of MGTextView.
     */
    public static final int[] com_telnono_mgcommon_customview_MGTextView = R.styleable.com_telnono_mgcommon_customview_MGTextView;
    public static final int[] DoubleStatePanelButton = R.styleable.DoubleStatePanelButton;
    public static final int[] LoadingView = R.styleable.LoadingView;
    public static final int[] FormInputView = R.styleable.FormInputView;
    public static final int[] LoadingGradientView = R.styleable.LoadingGradientView;
    public static final int[] ArcProgressView = R.styleable.ArcProgressView;
    public static final int[] CustomBurgerView = R.styleable.CustomBurgerView;
    public static final int[] LottieView = R.styleable.LottieView;
    public static final int[] StepProgressView = R.styleable.StepProgressView;
    public static final int[] ChallengeCheckpointsCircleView = R.styleable.ChallengeCheckpointsCircleView;
    public static final int[] ProgressPressButtonEmbeddedTextView = R.styleable.ProgressPressButtonEmbeddedTextView;
    public static final int[] StartDriveView = R.styleable.StartDriveView;
    public static final int[] SpiderGraphView = R.styleable.SpiderGraphView;
    public static final int[] LionConditionalRewardMedalView = R.styleable.LionConditionalRewardMedalView;
    public static final int[] LionConditionalRewardVisitBoostView = R.styleable.LionConditionalRewardVisitBoostView;
    public static final int[] TrackerView = R.styleable.TrackerView;
    public static final int[] BoxLayout = R.styleable.BoxLayout;
    public static final int[] FuellingAmountPagerComponent = R.styleable.FuellingAmountPagerComponent;
    public static final int[] LoyaltyProgressView = R.styleable.LoyaltyProgressView;
    public static final int[] PinDotsLayout = R.styleable.PinDotsLayout;

    /**
     * Only static fields, so no instances are created.
     */
    private BurgerViewStyleables() {
    }
}
