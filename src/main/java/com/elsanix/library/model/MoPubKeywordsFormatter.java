/*
 * Builds a MoPub keyword string from a category and a subcategory. Names and the abbreviation
 * become comma-separated key:value pairs, with each value lowercased and "&" replaced by "and".
 */
package com.elsanix.library.model;

public final class MoPubKeywordsFormatter
{

    /**
     * Format for MoPub targeting
     *
     * @return Formatted categories
     */
    public static String format(Category category, Category subcategory)
    {
        String categoryName = null;
        String subcategoryName = null;
        String categoryAbbr = null;

        // The abbreviation comes only from category; when only a subcategory is given, just its
        // name is used.
        if ((category != null) && (subcategory != null))
        {
            categoryName = category.getName();
            subcategoryName = subcategory.getName();
            categoryAbbr = category.getAbbr();
        }
        else
        if (category != null)
        {
            categoryName = category.getName();
            categoryAbbr = category.getAbbr();
        }
        else
        if (subcategory != null)
        {
            subcategoryName = subcategory.getName();
        }

        return format(categoryName, subcategoryName, categoryAbbr);
    }

    /**
     * @return Formatted MoPub keywords
     */
    public static String format(String categoryName, String subcategoryName, String categoryAbbr)
    {
        // Example: names "Food & Drink" and "Bars" with abbreviation "FD" give "cat:food and
        // drink,subcat:bars,cat_abbr:fd". All three null give an empty string. A comma precedes a
        // pair only when an earlier pair was appended.
        final StringBuilder sb = new StringBuilder();

        if (categoryName != null)
        {
            sb.append("cat:" + formatValue(categoryName));
        }

        if (subcategoryName != null)
        {
            sb.append(((categoryName != null) ? "," : "") + "subcat:" + formatValue(subcategoryName));
        }

        if (categoryAbbr != null)
        {
            sb.append(((categoryName != null) || (subcategoryName != null) ? "," : "") + "cat_abbr:" + formatValue(categoryAbbr));
        }

        return sb.toString();
    }

    /**
     * @return Formatted value of MoPub keyword
     */
    private static String formatValue(String value)
    {

        return value != null ? value.replaceAll("&", "and").toLowerCase() : value;
    }
}
