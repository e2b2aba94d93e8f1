package com.elsanix.library.model;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.provider.ContentProvidersHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects ads from several searches into one shared synchronized list and returns them either all
 * together or as a filtered bulk of at most two. The filter first takes unread ads whose fetched
 * ad page has no price, is not deleted and has an unseen title. It then fills any free slots with
 * read ads whose titles are unseen. Instances come only from Builder, which sets the page prefix
 * and href.
 */
public final class BulkSearchProcessor {

  private String href;

  private String prefix;

  private final List<Ad> ads;

  private BulkSearchProcessor() {
    ads = Collections.synchronizedList(new ArrayList<Ad>());
  }

  public boolean isEmpty() {
    return ads.isEmpty();
  }

  /**
   * If prefix or href was never set, Java string concatenation inserts the text "null".
   */
  public String pageName() {
    return prefix + href;
  }

  /**
   * The unfiltered form returns every collected ad in insertion order, including duplicates.
   */
  public Ad[] ads(boolean filtered) {
    return filtered ? filter() : ads.toArray(new Ad[ads.size()]);
  }

  public void add(String query, Ad[] ads) {
    // Null or empty arrays are ignored; the other ads are appended in order, without removing
    // duplicates.
    if (ads == null || ads.length == 0) return;
    List<Ad> adList = new ArrayList(ads.length);
    for (Ad ad : ads) adList.add(ad);
    this.ads.addAll(adList);
  }

  private Ad[] filter() {
    int size = ads.size();
    if (size == 0) return new Ad[0];

    List<Ad> newAds = new ArrayList<>();
    List<Ad> readAds = new ArrayList<>();
    Set<String> titleSet = new HashSet<>();

    for (Ad ad : ads) {
      // Divides received bulk into two separated lists:
      // list of unread ads and list of read ads.
      if (ContentProvidersHelper.ads().isRead(ad.getPostingId())) {
        readAds.add(ad);
        continue;
      }

      String categoryHref = ad.getCategoryHref();
      // One ad page request is made for each unread ad visited, until two ads are picked.
      Ad adPageData = ApiClient_.getInstance_(CraigslistApplication_.getInstance())
          .requestAd(ad, categoryHref);

      // An ad whose page request returns null is dropped entirely and is not kept as a read ad.
      if (adPageData == null) continue;

      adPageData.setCategoryHref(categoryHref);
      // Price and deletion are checked on the fetched page, but the title checked and added is the
      // one from the listed ad.
      if (TextUtils.isEmpty(adPageData.getPrice())
          && !adPageData.isDeleted()
          && !titleSet.contains(ad.getTitle())) {
        newAds.add(ad);
        titleSet.add(ad.getTitle());
      }

      if (newAds.size() == 2) break;
    }

    // If size of new ads is less than size of max displayed bulk so should to add some read ads.
    int neededUnreadAdsCount =
        2 - newAds.size();
    // For example, one picked ad leaves one free slot, and with no read ads the single ad is
    // returned.
    if (neededUnreadAdsCount <= 0 || readAds.size() <= 0) {
      return newAds.toArray(new Ad[newAds.size()]);
    }

    // We add some read ads to result list, but we should care about not adding dublicate titles
    for (int i = 0; i < readAds.size(); i++) {
      Ad readAd = readAds.get(i);
      if (readAd == null) continue;

      String title = readAd.getTitle();

      // Read ads are not fetched or checked for price; only a title that was already taken
      // excludes them.
      if (!titleSet.contains(title)) {
        newAds.add(readAd);
        titleSet.add(title);
      }

      if (newAds.size() == 2) break;
    }

    return newAds.toArray(new Ad[newAds.size()]);
  }

  public static class Builder {

    private BulkSearchProcessor model;

    public Builder() {
      model = new BulkSearchProcessor();
    }

    public Builder prefix(String prefix) {
      model.prefix = prefix;
      return this;
    }

    public Builder href(String href) {
      model.href = href;
      return this;
    }

    /**
     * Every call returns the same instance, so later prefix or href calls also change a processor
     * that was already built.
     */
    public BulkSearchProcessor build() {
      return model;
    }
  }
}
