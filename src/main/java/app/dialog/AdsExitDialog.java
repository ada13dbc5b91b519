/*
 * Shows a dialog that hosts a prebuilt ad view and asks whether to leave the app. The ad view is
 * passed in through newInstance and kept in a field rather than in the arguments, so a dialog
 * created any other way has no ad view and dismisses itself at once. When the host is an
 * AdActivity, the ad fills the container; one button dismisses the dialog and the other also
 * finishes the activity. With any other host, the dialog dismisses and finishes the activity
 * without asking.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.solriria.calc.casio.retro.R;

import app.ads2.AdActivity;
import app.ui.base.BaseTransparentDialogFragment;

public class AdsExitDialog extends BaseTransparentDialogFragment {
    private View adView;

    public AdsExitDialog() {
    }

    public static AdsExitDialog newInstance(View adView) {
        AdsExitDialog fragment = new AdsExitDialog();
        fragment.adView = adView;
        return fragment;
    }

    @Override
    public void onViewCreated(View inflaterView, Bundle savedInstanceState) {
        super.onViewCreated(inflaterView, savedInstanceState);
        if (adView == null) {
            dismiss();
            return;
        }
        final android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity instanceof AdActivity) {
            ViewGroup frameLayout = inflaterView.findViewById(R.id.container_ad);
            // Clears the container first so the ad is its only child.
            frameLayout.removeAllViews();
            frameLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            inflaterView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsExitDialog.this.dismiss();
                }
            });
            inflaterView.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsExitDialog.this.dismiss();
                    activity.finish();
                }
            });
        } else {
            dismiss();
            activity.finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ads_exit;
    }

    @Override
    public void onDestroyView() {
        // Detaches the ad view from its current parent so the same view can be added to a new
        // parent later, since Android rejects adding a view that still has a parent.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }

}
