package com.dravevel.resource.resource.investigation.view;

/**
 * Callback for percentage progress updates and completion.
 */
public interface OnProgressTrackListener {
    /**
     * 百分比进度
     *
     * @param progress 进度
     */
    void onProgressUpdate(int progress);

    /**
     * 完成
     */
    void onProgressFinish();
}
