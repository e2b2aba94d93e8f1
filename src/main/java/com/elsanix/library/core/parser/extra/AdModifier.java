/*
 * Collects an Ad's image URLs and turns them into cache keys. extractAllImageUrls gathers full
 * images, then thumbnails, then the preview URL. extractAllImagesUrlKeys maps each URL to a key,
 * and extractAdImageKeys folds those keys into a set to drop duplicates. All methods are static
 * and keep no state.
 */
package com.elsanix.library.core.parser.extra;

import android.text.TextUtils;

import com.elsanix.library.common.CraigslistDiskLruCache;
import com.elsanix.library.model.Ad;
import com.velvetro.utils.common.helpers.CollectionsHelper;
import com.velvetro.utils.common.managers.CryptoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class AdModifier {

    private static final String TAG = AdModifier.class.getSimpleName();

    public static void staticInit() {
    }

    /**
     * Keys keep the URL order. An empty URL or an empty key is dropped, so two non-empty URLs plus
     * one empty URL give two keys. Duplicate keys stay in the list.
     */
    public static List<String> extractAllImagesUrlKeys(Ad ad) {
        List<String> urls = extractAllImageUrls(ad);
        List<String> keys = null;
        if (urls != null) {
            keys = new ArrayList<>(urls.size());
            for (String url : urls) {
                String key = "";
                if (!TextUtils.isEmpty(url)) {
                    // Local files already carry their cache key; remote URLs are hashed
                    if (url.startsWith("file:///")) {
                        key = CraigslistDiskLruCache.extractKeyFromUrl(url);
                    } else {
                        key = CryptoManager.getInstance().md5(url);
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /**
     * A null ad gives Collections.emptyList, which cannot be added to. A preview URL that also
     * appears among the images is listed twice.
     */
    public static List<String> extractAllImageUrls(Ad ad) {
        if (ad == null) {
            return Collections.emptyList();
        }
        List<String> urls = new ArrayList<>();
        List<String> imageUrls = ad.getImageURLs();
        List<String> thumbsUrls = ad.getThumbsURLs();

        if (imageUrls != null && imageUrls.size() > 0) {
            urls.addAll(imageUrls);
        }
        if (thumbsUrls != null && thumbsUrls.size() > 0) {
            urls.addAll(thumbsUrls);
        }
        if (!TextUtils.isEmpty(ad.getPreviewURL())) {
            urls.add(ad.getPreviewURL());
        }
        return urls;
    }

    /**
     * Returns null, not an empty set, when ad is null.
     */
    public static HashSet<String> extractAdImageKeys(Ad ad) {
        HashSet<String> res = null;
        if (ad != null) {
            List<String> imagesUrls = AdModifier.extractAllImagesUrlKeys(ad);
            res = CollectionsHelper.listToSet(imagesUrls);
        }
        return res;
    }
}
