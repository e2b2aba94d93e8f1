/*
 * A stack of items, with the list created on first use, that ignores null pushes and pushes of an
 * item equal to the current top.
 */
package com.elsanix.library.model;

import java.util.ArrayList;
import java.util.List;

public class Navigation<T>
{

    private List<T> items;

    public Navigation()
    {
    }

    public void clear()
    {

        this.getItems().clear();
    }

    private List<T> getItems()
    {
        if (this.items == null)
        {

            this.items = new ArrayList<T>();
        }

        return this.items;
    }

    /**
     * Example: push A, push A, push B leaves [A, B]; non-adjacent repeats such as A, B, A are all
     * kept.
     */
    public void push(T item) {

        if (item == null)
        {

            return;
        }

        final List<T> items = this.getItems();
        final int count = items.size();

        if (count > 0)
        {
            if (item.equals(items.get(count - 1)))
            {

                return;
            }
        }

        items.add(item);
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    public T pop()
    {

        final List<T> items = this.getItems();
        final int count = items.size();

        if (count > 0)
        {
            final T item = items.get(count - 1);
            items.remove(count - 1);

            return item;
        }

        return null;
    }

    /**
     * Peeks at the top without removing it; null when empty.
     */
    public T get()
    {

        final List<T> items = this.getItems();
        final int count = items.size();

        return count > 0 ? items.get(count - 1) : null;
    }
}
