/*
 * Two constants selecting which of a video's download links to use.
 */
package com.appx.core.model;

/** Which of a video's two download links. */
public enum VideoDownloadQuality {
    HIGH_QUALITY,
    LOW_QUALITY
}
