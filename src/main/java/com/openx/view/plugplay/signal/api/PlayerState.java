package com.openx.view.plugplay.signal.api;

import com.openx.view.plugplay.signal.listener.ResultListener;

import java.io.IOException;

/**
 * 播放器状态接口
 */
public interface PlayerState {

    /**
     * 此播放信号是否可以转换给定的源类型
     *
     * @param sourceType 播放源类型
     * @return boolean
     */
    boolean canHandle(String sourceType);

    /**
     * 获取最后加载的url
     *
     * @return String
     */
    String getUrl();

    /**
     * 加载指定的url
     *
     * @param url         url
     * @throws IOException
     */
    void load(String url) throws IOException;

    /**
     * 获取播放源
     *
     * @return String
     */
    String getSource();

    /**
     * 设置播放源
     *
     * @param playerstate 播放源
     */
    void setSource(String playerstate);

    /**
     * 获取最后一个错误
     *
     * @return the last error 
     */
    String getError();

    /**
     * 设置结果监听器
     *
     * @param aInitListener 结果监听器
     */
    void setListener(ResultListener aInitListener);

    /**
     * 返回视频的宽度
     *
     * @return int
     */
    int getWidth();

    /**
     * 返回视频的高度
     *
     * @return int
     */
    int getHeight();

    /**
     * 获取媒体文件的持续时间
     *
     * @return the duration of the media file 
     */
    int getDuration();

    /**
     * 返回视频的mime类型
     *
     * @return String
     */
    String getMimeType();

    /**
     * 检查状态是否正在播放
     *
     * @return boolean
     */
    boolean isPlaying();

    /**
     * 检查是否准备播放状态
     *
     * @return boolean
     */
    boolean isReady();
}
