/*
 * Seek bar listener that makeControllerView installs on the controller's seek bar, holding the
 * MyMediaController it was built for.
 */
package com.norletec.vplayer.view;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MyMediaController controller;

    SeekBarListener(MyMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
