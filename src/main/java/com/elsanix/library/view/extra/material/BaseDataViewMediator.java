/*
 * Holds the host view for a mediator and runs the lookup step. notifyDataHasChanged asks the
 * subclass for ids, finds each one in the host and passes every hit back through foundView, while
 * update lets subclasses ask a collapsible host to refresh once their data is shown.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.view.View;

import com.elsanix.library.view.material.MaterialCollapsibleView;

public abstract class BaseDataViewMediator implements DataViewMediator{

    private View view;

    protected Context getContext(){return this.view!=null ? this.view.getContext() : null;}
    private View getView(){return this.view;}

    public BaseDataViewMediator(View view){
        this.view = view;
    }

    @Override
    public void notifyDataHasChanged(){
        View view = getView();
        if(view!=null){
            int[] viewIds = viewsToFind();
            if(viewIds!=null){
                for(int i : viewIds){
                    View foundView = view.findViewById(i);
                    // Ids missing from the layout are skipped silently, so the matching subclass
                    // field is not set by this call.
                    if(foundView!=null) {
                        foundView(i, foundView);
                    }
                }
            }
        }
    }

    protected void update(){
        View view = getView();
        if(view instanceof MaterialCollapsibleView){
            ((MaterialCollapsibleView) view).update();
        }
    }
}
