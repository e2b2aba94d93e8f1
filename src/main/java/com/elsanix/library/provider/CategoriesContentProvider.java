/*
 * Serves category records from a Realm database through a read-only content provider whose only
 * working operation is query. Each query opens the Realm from contentSourceConfig and builds or
 * reuses a pair of index tables that give every category a small integer id. It then picks a
 * lookup from the selection string and writes rows of id, name and a marshalled Parcel of the
 * Category into a MatrixCursor, closing the Realm afterwards. Subcategory listings get
 * alphabetical header rows and are filtered by the personals preference and the user's favorite
 * locations. Changes to the categories tree file clear the cached tables and icons and notify
 * observers of the category URI.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.AllOfCategory;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.HeaderCategory;
import com.elsanix.library.model.IndexTable;
import com.elsanix.library.model.IndexTables;
import com.elsanix.library.model.IsPersonalCategory;
import com.elsanix.library.model.realm.CCRLMCategoryData;
import com.elsanix.library.model.realm.CCRLMTopCategoriesContainer;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy.FavoriteLocationsMatcher;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation ties this provider to a receiver resource; onFileObserverEvent below is the
 * handler that reacts to category data file changes.
 */
@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class CategoriesContentProvider extends BaseContentProvider {

  /**
   * Match code for the single supported path; any URI that does not match skips the switch in
   * query and gets an empty cursor.
   */
  private static final int CONTENT_CATEGORY = 0;

  /**
   * Cursor schema: "_id" holds the integer index as a string, "name" the display name, and
   * "object" the bytes from Category.writeToParcel, which readers must unmarshal with a Parcel.
   */
  private static final String[] COLUMNS = new String[]{"_id", "name", "object"};

  private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  /**
   * Hrefs whose subcategory listing is prefixed with an AllOfCategory row. The static block sorts
   * this array because isAllOfCategory relies on Arrays.binarySearch, which needs sorted input.
   */
  private static final String[] EX_CATEGORY_ALL_OF = new String[]{"ccc", "ppp", "hhh", "sss", "bbb", "jjj", "ggg", "res",
      "rea", "ata", "ppa", "ara", "sna", "pta", "baa", "haa", "bip", "bia", "bpa", "boo", "bka", "bfa", "cta", "ema",
      "moa", "cla", "cba", "syp", "sya", "ela", "gra", "fua", "foa", "hva", "hsa", "jwa", "maa", "mpa", "mca", "msa",
      "pha", "rva", "sga", "tia", "tla", "taa", "vga", "waa", "wta", "tra", "places", "community", "buyselltrade",
      "automotive", "musician", "rentals", "realestate", "employment", "dating", "adult", "services"};

  /**
   * Alias table for hrefs, filled in attachInfo and applied by mapHref before any href lookup. It
   * is static, so every instance shares it.
   */
  private static final HashMap<String, String> EXCHANGE_HREF_TO_MAP = new HashMap<>();

  /**
   * Hrefs treated as the root. Index 0 of the index tables is always "all", and any lookup for
   * "all" or "more" returns rootCategory().
   */
  private static final String[] ROOT_CATEGORY_MAP = new String[]{"all", "more"};

  private static final String TAG = CategoriesContentProvider.class.getSimpleName();

  /**
   * query calls getRealmDb() on this without a null check, so it must be set before the first
   * query.
   */
  protected ContentSourceConfig contentSourceConfig;

  /**
   * Cached map from integer index to category _id; rebuilt lazily by buildIndexTables and reset by
   * clearCache.
   */
  private IndexTable<Integer, String> indexTable;

  /**
   * Inverse of indexTable, mapping category _id back to its integer index; Category.fromRealm
   * receives it to fill in ids.
   */
  private IndexTable<String, Integer> indexTableReverse;

  public CategoriesContentProvider() {

  }

  @Override
  public void attachInfo(Context context, ProviderInfo info) {
    try {
      EXCHANGE_HREF_TO_MAP.put("about/best/all", context.getString(R.string.common_best_of_href));
      EXCHANGE_HREF_TO_MAP.put(Constants.FREE_STUFF_ABBR, Constants.FREE_STUFF_ABBR_ALT);
    } catch (Exception ex) {

    }
    super.attachInfo(context, info);
  }

  static {
    // Registers path "category" under any authority, so the same provider class works whatever
    // authority the manifest gives it.
    sURLMatcher.addURI("*", "category", CONTENT_CATEGORY);
    Arrays.sort(EX_CATEGORY_ALL_OF);
  }

  /**
   * Exact, case-sensitive membership test against the sorted EX_CATEGORY_ALL_OF; for example "ccc"
   * gives true, while "CCC" or null-like strings not in the list give false.
   */
  public static boolean isAllOfCategory(String categoryHref) {
    return Arrays.binarySearch(EX_CATEGORY_ALL_OF, categoryHref) >= 0;
  }

  /**
   * Per-query state for the header rows that joinItem inserts. sectionManager starts at -1 so the
   * first header flips it to 0, and lastHeader starts empty so items with empty names never open a
   * section of their own.
   */
  private static class HeadersInfo {
    public int sectionManager;
    public int sectionFirstPosition;
    public String lastHeader;

    private HeadersInfo() {
      lastHeader = "";
      sectionManager = -1;
      sectionFirstPosition = 0;
    }
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  /**
   * Lazily built map from lower-cased top-level category name to drawable; names are only added
   * for the CRAIGSLIST content source, so for other sources every lookup misses and icons become
   * -1.
   */
  private HashMap<String, Integer> categoriesIcons;

  private HashMap<String, Integer> getCategoriesIcons() {
    if (categoriesIcons == null) {
      categoriesIcons = new HashMap<>();
      if (HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
        categoriesIcons.put("best of", R.drawable.ic_best_of);
        categoriesIcons.put("best of craigslist", R.drawable.ic_best_of);
        categoriesIcons.put("community", R.drawable.ic_community);
        categoriesIcons.put("personals", R.drawable.ic_personals);
        categoriesIcons.put("housing", R.drawable.ic_housing);
        categoriesIcons.put("for sale", R.drawable.ic_for_sale);
        categoriesIcons.put("free stuff", R.drawable.ic_free_stuff);
        categoriesIcons.put("services", R.drawable.ic_services);
        categoriesIcons.put("jobs", R.drawable.ic_jobs);
        categoriesIcons.put("gigs", R.drawable.ic_gigs);
        categoriesIcons.put("resumes", R.drawable.ic_resumes);
      }
    }
    return categoriesIcons;
  }

  private Category rootCategory;

  /**
   * Synthetic root returned whenever a lookup hits "all"/"more" or finds nothing. Its id 0 matches
   * index 0 in the index tables, and parentId -1 marks it as having no parent.
   */
  private Category rootCategory() {
    if (rootCategory == null) {
      rootCategory = new Category();
      rootCategory.setHref(ROOT_CATEGORY_MAP[0]);
      rootCategory.setParentId(-1);
      rootCategory.setId(0);
      rootCategory.setHref(ResourcesManager.getInstance().getString(R.string.common_all_href));
      rootCategory.setName(ResourcesManager.getInstance().getString(R.string.common_daily_craigslist));
      rootCategory.setHasSubcategories(true);
      rootCategory.setCategoryType(Category.CategoryType.ALL);
    }
    return rootCategory;
  }

  /**
   * Dropping the tables makes the next buildIndexTables reread every category from Realm. The map
   * is also dropped so it is rebuilt for the current content source. Synchronized with
   * buildIndexTables so a rebuild never sees half-cleared fields.
   */
  public synchronized void clearCache(Object fromObserver, Runnable onFinishTask) {
    if (VelvetroApplication.DEBUG) {
      Logger.d(TAG, "clearCache");
    }
    indexTable = null;
    indexTableReverse = null;
    categoriesIcons = null;
  }

  //Realm
  private final CCRLMTopCategoriesContainer rlmTopCategories(Realm realmInstance) {
    return realmInstance.a(CCRLMTopCategoriesContainer.class)
        .c();
  }

  private final RealmResults<CCRLMCategoryData> rlmAllCategories(Realm realmInstance) {
    return realmInstance.a(CCRLMCategoryData.class)
        .b();
  }

  /**
   * Two query shapes: with an empty parentId the chain is built on "parent" and "href" and ends
   * with "sequence" and Sort.ASCENDING; otherwise it filters "parent._id" by parentId, also passes
   * "href", and ends with "name" and Sort.ASCENDING.
   */
  private final RealmResults<CCRLMCategoryData> rlmSubCategories(String parentId, Realm realmInstance) {
    if (TextUtils.isEmpty(parentId)) {
      return realmInstance.a(CCRLMCategoryData.class)
          .a("parent").a()
          .a("href", "free_stuff_top").b()
          .a("sequence", Sort.ASCENDING);
    } else {
      return realmInstance.a(CCRLMCategoryData.class)
          .a("parent._id", parentId)
          .b("href", "free_stuff_top").b()
          .a("name", Sort.ASCENDING);
    }
  }

  /**
   * Null-tolerant so query's finally block can call it even when getRealmDb threw before
   * assignment.
   */
  private void rlmClose(Realm realmInstance) {
    if (realmInstance != null) {
      realmInstance.close();
    }
  }

  //End realm

  private synchronized IndexTables buildIndexTables(Realm realmInstance) {
    // Fresh tables are returned on every call. On a cache hit they are filled from the cached
    // ones; on a miss they become the cache themselves.
    IndexTable<Integer, String> newIndexTable = new IndexTable<>();
    IndexTable<String, Integer> newIndexTableReverse = new IndexTable<>();

    if (indexTable != null && indexTableReverse != null) {
      newIndexTable.putAll(indexTable);
      newIndexTableReverse.putAll(indexTableReverse);
    } else {
      // Numbering: 0 is "all", then 1..n follow the iteration order of all CCRLMCategoryData
      // results. With ids "abc" and "def" the forward table is {0:"all",1:"abc",2:"def"} and the
      // reverse {"all":0,"abc":1,"def":2}.
      int count = 0;

      indexTable = newIndexTable;
      indexTableReverse = newIndexTableReverse;
      indexTable.put(count, ROOT_CATEGORY_MAP[0]);
      indexTableReverse.put(ROOT_CATEGORY_MAP[0], count);

      count++;

      RealmResults<CCRLMCategoryData> categories = rlmAllCategories(realmInstance);

      if (categories != null) {
        for (CCRLMCategoryData category : categories) {
          newIndexTable.put(count, category.get_id());
          newIndexTableReverse.put(category.get_id(), count);
          count++;
        }
      }
    }

    return new IndexTables(newIndexTable, newIndexTableReverse);
  }

  /**
   * Recursion drops the first element until one remains, so only the last path segment is looked
   * up: ["for sale","furniture"] resolves "furniture". An empty array, as from splitting "/"
   * alone, yields null and no row.
   */
  private Category findCategoryByNames(String[] categories, IndexTables<Integer, String> indexTables,
                                       Realm realmInstance) {
    if (categories != null) {
      if (categories.length == 1) {
        return findCategoryByName(categories[0], indexTables, realmInstance);
      } else if (categories.length > 1) {
        String[] lessCategories = new String[categories.length - 1];
        System.arraycopy(categories, 1, lessCategories, 0, lessCategories.length);
        return findCategoryByNames(lessCategories, indexTables, realmInstance);
      }
    }
    return null;
  }

  private Category findCategoryByName(String name, IndexTables<Integer, String> indexTables, Realm realmInstance) {

    String uriDecoded = "";

    try {
      // Names arrive URL-encoded, so "free%20stuff" becomes "free stuff" before matching; if UTF-8
      // were unsupported the raw name is used instead.
      uriDecoded = TextUtils.isEmpty(name) ? "" : URLDecoder.decode(name, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      uriDecoded = name;
    }

    // The name is matched with Case.INSENSITIVE, and a name with no match falls back to the root
    // category rather than null.
    CCRLMCategoryData category = realmInstance.a(CCRLMCategoryData.class).a("name", uriDecoded, Case.INSENSITIVE).c();
    if (category == null)
      return rootCategory();
    return Category.fromRealm(category, indexTables.getReverse());
  }

  private Category findCategoryById(String id, IndexTables<Integer, String> indexTables, Realm realmInstance) {

    // String.valueOf keeps the comparison from throwing on a null id; an id equal to "all" or
    // "more" short-circuits to the root.
    final int index = StringArrayHelper.findItemAtArray(ROOT_CATEGORY_MAP, String.valueOf(id));

    if (index >= 0) {
      return rootCategory();
    }

    CCRLMCategoryData category = realmInstance.a(CCRLMCategoryData.class).a("_id", id).c();
    if (category == null)
      return rootCategory();

    return Category.fromRealm(category, indexTables.getReverse());
  }

  private Category findCategoryByHref(String href, IndexTables<Integer, String> indexTables, Realm realmInstance) {
    // Aliases are applied first, so an aliased href is looked up under the value stored in
    // EXCHANGE_HREF_TO_MAP.
    href = mapHref(href);

    int index = StringArrayHelper.findItemAtArray(ROOT_CATEGORY_MAP, String.valueOf(href));

    if (index >= 0) {
      return rootCategory();
    }

    CCRLMCategoryData category = realmInstance.a(CCRLMCategoryData.class).a("href", href).c();

    if (category == null) {
      return rootCategory();
    }

    return Category.fromRealm(category, indexTables.getReverse());
  }

  private Category findTopCategoryByHref(String href, IndexTables<Integer, String> indexTables, Realm realmInstance) {
    href = mapHref(href);

    final int index = StringArrayHelper.findItemAtArray(ROOT_CATEGORY_MAP, String.valueOf(href));

    if (index >= 0) {
      return rootCategory();
    }

    CCRLMCategoryData parentCategory = realmInstance != null ?
        realmInstance.a(CCRLMCategoryData.class).a("href", href).c() : null;

    // Follows parent links up to the ancestor that has no parent, so a deep href resolves to its
    // top-level section; isHrefPersonals depends on this to classify any descendant.
    while (parentCategory != null && parentCategory.getParent() != null) {
      parentCategory = parentCategory.getParent();
    }

    return Category.fromRealm(parentCategory, indexTables.getReverse());
  }

  private Category[] findSubCategoriesFor(String parentId, IndexTables<Integer, String> indexTables,
                                          Realm realmInstance) {
    List<Category> list = new ArrayList<>();

    // For the root ("all"/"more") the top-level categories are listed via rlmSubCategories(null);
    // null results of fromRealm are skipped in that branch.
    final int index = StringArrayHelper.findItemAtArray(ROOT_CATEGORY_MAP, String.valueOf(parentId));

    if (index >= 0) {
      RealmResults<CCRLMCategoryData> categories = rlmSubCategories(null, realmInstance);

      for (CCRLMCategoryData category : categories) {
        Category convertedCategory = Category.fromRealm(category, indexTables.getReverse());
        if (convertedCategory != null) {
          list.add(convertedCategory);
        }
      }

      return list.toArray(new Category[list.size()]);
    }

    RealmResults<CCRLMCategoryData> categories = rlmSubCategories(parentId, realmInstance);

    if (categories != null) {
      for (CCRLMCategoryData category : categories) {
        list.add(Category.fromRealm(category, indexTables.getReverse()));
      }
    }

    return list.toArray(new Category[list.size()]);
  }

  private boolean hasFavoriteLocationFrom(String[] list, FavoriteLocationsMatcher fLocationsMatcher) {
    return ContentProvidersHelper.flocations().hasFavoriteLocationFrom(list, fLocationsMatcher);
  }

  private String mapHref(String href) {
    // Null passes through unchanged; otherwise a known alias replaces the href and any other value
    // is returned as is.
    return href != null ? (EXCHANGE_HREF_TO_MAP.containsKey(href) ? EXCHANGE_HREF_TO_MAP.get(href) : href) : href;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Realm realmInstance = null;
    MatrixCursor cursor = null;

    try {
      // The Realm opened here is closed in the finally block on every path, including the early
      // returns, so rows only carry strings and Parcel bytes, never live Realm objects.
      realmInstance = contentSourceConfig.getRealmDb();

      // Selection strings name the lookup and selectionArgs[0] carries its key; a branch only runs
      // when that argument exists, otherwise control falls to the end and returns an empty cursor.
      IndexTables<Integer, String> indexTables = buildIndexTables(realmInstance);
      HeadersInfo info = new HeadersInfo();
      cursor = new MatrixCursor(COLUMNS);
      String href = "";

      switch (sURLMatcher.match(uri)) {
        case CONTENT_CATEGORY:
          final boolean isIsPersonalQuery = TextUtils.equals(selection, "SELECT IS PERSONAL");
          final boolean isHrefQuery = TextUtils.equals(selection, "SELECT BY HREF");
          final boolean isCategoryByName = TextUtils.equals(selection, "SELECT_CATEGORY_BY_NAME");
          final boolean isTopHrefQuery = TextUtils.equals(selection, "SELECT TOP BY HREF");
          final boolean isTopHrefIncPersonalsQuery = TextUtils.equals(selection, "SELECT TOP BY HREF INC PERSONALS");
          final boolean isIdQuery = TextUtils.equals(selection, "SELECT BY ID");
          final boolean isIdIncPersonalsQuery = TextUtils.equals(selection, "SELECT BY ID INC PERSONALS");
          final boolean subIdQuery = TextUtils.equals(selection, "SELECT SUB BY ID");

          if ((isIdQuery || isIdIncPersonalsQuery) && selectionArgs != null && selectionArgs.length > 0) {
            // The argument is the integer index, not the Realm _id; the forward table turns it
            // into the _id. Index 0 maps to "all" and so returns the root category.
            int categoryId = SimpleTypeParser.tryParseInt(selectionArgs[0]);
            Category category = findCategoryById(indexTables.getOriginal().get(categoryId), indexTables, realmInstance);
            // The INC PERSONALS variant passes includePersonals true, so the category is returned
            // even when the personals preference is off.
            joinItem(cursor, category, indexTables, realmInstance, isIdIncPersonalsQuery);

            // Each return sets the notification URI so loaders reload when onFileObserverEvent
            // notifies Contract.Category.contentUri.
            cursor.setNotificationUri(getContentResolver(), uri);
            return cursor;
          } else if (isIsPersonalQuery && selectionArgs != null && selectionArgs.length > 0) {
            href = selectionArgs[0];
            // Answers with a single IsPersonalCategory row whose flag comes from the top-level
            // ancestor of the href.
            boolean isPersonals = isHrefPersonals(href, indexTables, realmInstance);
            IsPersonalCategory category = new IsPersonalCategory(isPersonals);
            joinItem(cursor, category, indexTables, realmInstance);

            cursor.setNotificationUri(getContentResolver(), uri);
            return cursor;
          } else if (isHrefQuery && selectionArgs != null && selectionArgs.length > 0) {
            href = selectionArgs[0];

            // An empty href returns null, not an empty cursor, unlike the name and top-href
            // branches below.
            if (TextUtils.isEmpty(href)) {
              return null;
            }

            Category category = findCategoryByHref(href, indexTables, realmInstance);
            if (category != null) {
              joinItem(cursor, category, indexTables, realmInstance);
            }
            cursor.setNotificationUri(getContentResolver(), uri);
            return cursor;
          } else if (isCategoryByName && selectionArgs != null && selectionArgs.length > 0) {
            href = selectionArgs[0];

            if (TextUtils.isEmpty(href)) {
              cursor.setNotificationUri(getContentResolver(), uri);
              return cursor;
            }

            // The name path is split on "/", and findCategoryByNames resolves only its last
            // segment.
            String[] parts = href.split("/");

            Category category = findCategoryByNames(parts, indexTables, realmInstance);
            if (category != null) {
              joinItem(cursor, category, indexTables, realmInstance);
            }
            cursor.setNotificationUri(getContentResolver(), uri);
            return cursor;
          } else if ((isTopHrefQuery || isTopHrefIncPersonalsQuery) && selectionArgs != null
              && selectionArgs.length > 0) {
            href = selectionArgs[0];

            if (TextUtils.isEmpty(href)) {
              cursor.setNotificationUri(getContentResolver(), uri);
              return cursor;
            }

            // Returns the top-level ancestor of the href, or the root when the href maps to
            // "all"/"more".
            Category category = findTopCategoryByHref(href, indexTables, realmInstance);

            if (category != null) {
              joinItem(cursor, category, indexTables, realmInstance, isTopHrefIncPersonalsQuery);
            }
            cursor.setNotificationUri(getContentResolver(), uri);
            return cursor;

          } else if (subIdQuery && selectionArgs != null && selectionArgs.length > 0) {
            int categoryId = SimpleTypeParser.tryParseInt(selectionArgs[0]);

            // Resolved through the cached field; buildIndexTables has already filled it earlier in
            // this query.
            String originalId = indexTable.get(categoryId);

            Category parent = findCategoryById(originalId, indexTables, realmInstance);
            if (parent != null) {
              Category[] subcategories = findSubCategoriesFor(originalId, indexTables, realmInstance);

              if (subcategories != null) {
                String parentHref = parent.getHref();

                final boolean isExAllOfConfigCategory = (!TextUtils.isEmpty(parentHref)) &&
                    CategoriesContentProvider.isAllOfCategory(parentHref);

                // For hrefs in EX_CATEGORY_ALL_OF an AllOfCategory built from the parent goes at
                // position 0; with three children the array grows to four and the children shift
                // to 1..3.
                if (isExAllOfConfigCategory) {
                  AllOfCategory allOf = new AllOfCategory(parent);
                  Category[] modifiedSubcategories = new Category[subcategories.length + 1];
                  modifiedSubcategories[0] = allOf;
                  System.arraycopy(subcategories, 0, modifiedSubcategories, 1, subcategories.length);
                  subcategories = modifiedSubcategories;
                }

                List<Category> personalsCategories = new ArrayList<>();

                // When the parent is a personals section, every child gets a per-source list of
                // excluded locations that addCategoryWithCheck later tests against the user's
                // favorites.
                boolean isPersonalOfType = StringArrayHelper.stringArrayHasItem(Constants.PERSONALS_HREFS, parent.getHref());

                for (Category category : subcategories) {
                  if (isPersonalOfType) {
                    ContentSource hwz = HidewayZoneHelper.get();
                    if (hwz == ContentSource.CRAIGSLIST) {
                      category.setExceptLocationsContaining(Constants.CL_US_LOCATIONS_ARR);
                    } else if (hwz == ContentSource.BACKPAGE) {
                      category.setExceptLocationsContaining(Constants.BP_US_LOCATIONS_ARR);
                    }
                  }

                  String categoryName = category.getName();

                  if (!TextUtils.isEmpty(categoryName) && categoryName.startsWith("[")) {
                    // Categories whose name starts with "[" are added after all the others.
                    personalsCategories.add(category);
                  } else {
                    // Passing categoryId as parentId lets addCategoryWithCheck assign icons only
                    // when listing children of the root (index 0).
                    addCategoryWithCheck(categoryId, cursor, category, info, indexTables, realmInstance);
                  }
                }

                // Appending the deferred group after the loop keeps those rows, and their headers,
                // at the end of the cursor.
                addCategoriesWithCheck(categoryId, cursor, personalsCategories, info, indexTables, realmInstance);
              }
            }
          }
          break;
      }
      cursor.setNotificationUri(getContentResolver(), uri);
    } finally {
      rlmClose(realmInstance);
    }
    return cursor;
  }

  /**
   * Adds each category in list order with the same filtering and header logic as single additions;
   * a null list adds nothing.
   */
  private void addCategoriesWithCheck(int parentId, MatrixCursor cursor, List<Category> categories, HeadersInfo info,
                                      IndexTables<Integer, String> indexTables, Realm realmInstance) {
    if (categories != null) {
      for (Category category : categories) {
        addCategoryWithCheck(parentId, cursor, category, info, indexTables, realmInstance);
      }
    }
  }

  private void addCategoryWithCheck(int parentId, MatrixCursor cursor, Category category, HeadersInfo info,
                                    IndexTables<Integer, String> indexTables, Realm realmInstance) {
    String categoryName = category.getName();

    // Icons apply only under the root; the name is lower-cased to match the icon map keys, and an
    // unknown name stores -1.
    if (parentId == 0 && category != null) {
      if (categoryName != null) {
        categoryName = categoryName.toLowerCase();
      }
      if (!TextUtils.isEmpty(categoryName)) {
        Integer iconId = getCategoriesIcons().get(categoryName);
        category.setResId(iconId != null ? iconId : -1);
      }
    }

    // Whitelist test: the matcher sets result on the first match, and the favorite-locations
    // provider's answer decides; a false answer drops the category.
    if (category.getOnlyForLocationsContaining() != null) {
      boolean matched = hasFavoriteLocationFrom(category.getOnlyForLocationsContaining(), new FavoriteLocationsMatcher() {
        boolean result;

        @Override
        public void onMatchFound() {
          result = true;
        }

        @Override
        public boolean validate(int favLocations) {
          return result;
        }
      });

      if (!matched) {
        return;
      }
    }

    // Blacklist test: validate reports true once the match count equals the count it is given, and
    // a true answer from the provider drops the category.
    if (category.getExceptLocationsContaining() != null) {
      boolean matched = hasFavoriteLocationFrom(category.getExceptLocationsContaining(), new FavoriteLocationsMatcher() {
        private int matchesCount;

        @Override
        public void onMatchFound() {
          matchesCount++;
        }

        @Override
        public boolean validate(int favLocations) {
          return matchesCount == favLocations;
        }
      });

      if (matched) {
        return;
      }
    }

    joinItem(cursor, category, info, indexTables, realmInstance);
  }

  /**
   * The header's id is the current row count, so it equals its own row position and the
   * sectionFirstPosition recorded for the section.
   */
  private void joinHeaderItem(MatrixCursor cursor, String text, int sectionManager, int sectionFirstPosition) {
    HeaderCategory category = new HeaderCategory(text);
    category.setSectionManager(sectionManager);
    category.setSectionFirstPosition(sectionFirstPosition);
    category.setId(cursor.getCount());
    Parcel parcel = Parcel.obtain();
    category.writeToParcel(parcel, 0);
    cursor.newRow()
        .add(Integer.toString(category.getId()))
        .add(category.getName())
        .add(parcel.marshall());
  }

  private void joinItem(MatrixCursor cursor, Category item, IndexTables<Integer, String> indexTables, Realm realmInstance) {
    joinItem(cursor, item, indexTables, realmInstance, false);
  }

  /**
   * Routes to the full overload with no HeadersInfo, so single-item lookups never produce header
   * rows.
   */
  private void joinItem(MatrixCursor cursor, Category item, IndexTables<Integer, String> indexTables, Realm realmInstance, boolean includePersonals) {
    joinItem(cursor, item, null, indexTables, realmInstance, includePersonals);
  }

  private void joinItem(MatrixCursor cursor, Category item, HeadersInfo info, IndexTables<Integer, String> indexTables,
                        Realm realmInstance) {
    joinItem(cursor, item, info, indexTables, realmInstance, false);
  }

  private void joinItem(MatrixCursor cursor, Category item, HeadersInfo info, IndexTables<Integer, String> indexTables,
                        Realm realmInstance, boolean includePersonals) {
    if (cursor == null || item == null) {
      return;
    }

    String href = item.getHref();

    // The personals flag is recomputed from the href's top-level ancestor for every row,
    // overwriting whatever the Category carried.
    if (!TextUtils.isEmpty(href)) {
      boolean isPersonals = isHrefPersonals(href, indexTables, realmInstance);
      item.setPersonals(isPersonals);
    }

    // Unless the caller asked to include them, personals rows are dropped while the user's
    // personalsEnabled preference is false.
    if (!includePersonals) {
      if (!Prefs.getInstance().getUserPreferences().personalsEnabled().get() && item.isPersonals()) {
        return;
      }
    }

    if (null != info) {
      String header = "";

      String name = item.getName();

      // The header key is the first character as stored, so "apple" and "Apple" produce separate
      // headers.
      if (!TextUtils.isEmpty(name)) {
        header = name.substring(0, 1);
      }

      // A new first letter opens a section. For "Apple","Art","Boats" the rows are header A at 0
      // (section 0), Apple 1, Art 2, header B at 3 (section 1), Boats 4. sectionManager alternates
      // 0,1,0.
      if (!TextUtils.equals(info.lastHeader, header)) {
        info.sectionManager = ((info.sectionManager + 1) % 2);
        info.sectionFirstPosition = cursor.getCount();
        info.lastHeader = header;
        joinHeaderItem(cursor, header, info.sectionManager, info.sectionFirstPosition);
      }

      item.setSectionManager(info.sectionManager);
      item.setSectionFirstPosition(info.sectionFirstPosition);
    }

    Parcel parcel = Parcel.obtain();
    item.writeToParcel(parcel, 0);
    cursor.newRow()
        .add(Integer.toString(item.getId()))
        .add(item.getName())
        .add(parcel.marshall());
    // The bytes are copied out by marshall before the Parcel is returned to the pool, so recycling
    // here does not affect the row.
    parcel.recycle();
  }

  /**
   * True only when the topmost ancestor's href is in Constants.PERSONALS_HREFS; a category nested
   * below a personals section therefore also counts as personals.
   */
  private boolean isHrefPersonals(String href, IndexTables<Integer, String> indexTables, Realm realmInstance) {
    Category category = findTopCategoryByHref(href, indexTables, realmInstance);
    if (category != null) {
      String catHref = category.getHref();
      return StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, catHref) >= 0;
    }
    return false;
  }

  public void onFileObserverEvent(Object fileObserver, Integer event, String path, String absolutePath) {
    // Only paths containing "categories_tree" matter. A finished write or a move into place clears
    // the caches and notifies category observers, while a delete only clears the caches.
    if (absolutePath != null && absolutePath.contains("categories_tree")) {
      switch (event) {
        case FileObserver.CLOSE_WRITE:
        case FileObserver.MOVED_TO:
          if (VelvetroApplication.DEBUG) {
            Logger.d("DataMapsFileObserver", path + " has changed");
          }
          clearCache(CategoriesContentProvider.this, null);
          LocalLoaderManager.notifyContentResolver(Contract.Category.contentUri, null);
          break;
        case FileObserver.DELETE:
          clearCache(CategoriesContentProvider.this, null);
          break;
      }
    }
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
