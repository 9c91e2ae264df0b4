/*
 * Posted after a still-picture download succeeds. It gives the view the saved file's path only
 * while the view's tag still equals this download's url. If the view cannot load the file, the
 * stack trace is printed and the loading image stays.
 */
package com.norletec.vplayer.adapter;

import java.io.File;

class PicSetImageRunnable implements Runnable {

    final PicDownloadResponseHandler handler;
    final File file;

    PicSetImageRunnable(PicDownloadResponseHandler handler, File file) {
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            String nowTag = (String) handler.image.getTag();
            if (handler.tag.equals(nowTag)) {
                handler.image.setImage(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
