/*
 * Drives the beauty slider for one chosen beauty item, working on the fragment's shared FairLevel.
 * select(0) zeroes every level, hides the label and slider, and re-renders. Any other value shows
 * the slider, preset to that item's current level. It then installs a seek listener that writes
 * the released value back and calls EditCertFragment.startProcess. Levels change only on release,
 * so each drag ends in exactly one re-render.
 */
package app.cynerex.ui;

import android.view.View;
import android.widget.SeekBar;

import app.ui.beauty.IndexSelectListener;

public class AdjustSliderListener implements IndexSelectListener {
    /**
     * Shared with the other listeners; each one mutates fragment.params directly and then asks the
     * fragment to re-render.
     */
    public final EditCertFragment fragment;

    public AdjustSliderListener(EditCertFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void select(int type) {
        // Type 0 is the reset entry: it hides the controls instead of showing a slider for it.
        if (type == 0) { // 重置所有美颜参数
            fragment.binding.effectTypeText.setVisibility(View.INVISIBLE);
            fragment.binding.seekBar.setVisibility(View.INVISIBLE);
            // All seven levels go to zero, including both eye sizes, so the next render shows the
            // photo with no beauty applied.
            fragment.params.fairLevel.setMouthlarge(0);
            fragment.params.fairLevel.setFacelift(0);
            fragment.params.fairLevel.setSkinsoft(0);
            fragment.params.fairLevel.setSkinwhite(0);
            fragment.params.fairLevel.setCoseye(0);
            fragment.params.fairLevel.setLeyelarge(0);
            fragment.params.fairLevel.setReyelarge(0);
            // Re-renders with the style's cached server result when one exists, since the levels
            // are applied locally.
            fragment.startProcess();
        } else {
            fragment.binding.effectTypeText.setVisibility(View.VISIBLE);
            fragment.binding.seekBar.setVisibility(View.VISIBLE);
            // For a type outside 1..6 no case matches, so the label stays empty and the slider
            // starts at 0.
            double progress = 0;
            String name = "";
            switch (type) {
                case 1:
                    name = "大眼";
                    // The slider shows the left-eye value only; case 1 below keeps both eyes
                    // equal, so one value stands for the pair.
                    progress = fragment.params.fairLevel.getLeyelarge();
                    break;
                case 2:
                    name = "美瞳";
                    progress = fragment.params.fairLevel.getCoseye();
                    break;
                case 3:
                    name = "美白";
                    progress = fragment.params.fairLevel.getSkinwhite();
                    break;
                case 4:
                    name = "美肤";
                    progress = fragment.params.fairLevel.getSkinsoft();
                    break;
                case 5:
                    name = "瘦脸";
                    progress = fragment.params.fairLevel.getFacelift();
                    break;
                case 6:
                    name = "嘴巴";
                    progress = fragment.params.fairLevel.getMouthlarge();
                    break;
            }
            fragment.binding.effectTypeText.setText(name);
            // The getter result is narrowed to int for the SeekBar; any fraction is dropped, for
            // example 37.8 shows as 37.
            fragment.binding.seekBar.setProgress((int) progress);
            // A new listener replaces the previous one on every select, so only the most recently
            // chosen item receives the slider value.
            fragment.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Moving the thumb changes nothing; the level is read only once the touch ends.
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Type is captured from the enclosing select call, so the value goes to the
                    // item that was chosen when this listener was installed.
                    int progress = seekBar.getProgress();
                    switch (type) {
                        case 1:
                            // One slider value sets both eyes, for example 40 makes left and right
                            // eye size both 40.
                            fragment.params.fairLevel.setLeyelarge(progress);
                            fragment.params.fairLevel.setReyelarge(progress);
                            break;
                        case 2:
                            fragment.params.fairLevel.setCoseye(progress);
                            break;
                        case 3:
                            fragment.params.fairLevel.setSkinwhite(progress);
                            break;
                        case 4:
                            fragment.params.fairLevel.setSkinsoft(progress);
                            break;
                        case 5:
                            fragment.params.fairLevel.setFacelift(progress);
                            break;
                        case 6:
                            fragment.params.fairLevel.setMouthlarge(progress);
                            break;
                    }
                    // Runs even when type matched no case, re-rendering with unchanged levels.
                    fragment.startProcess();
                }
            });
        }
    }
}
