/*
 * Fills two LinearLayout columns inside a host view with one attribute view per item of a list,
 * alternating between the columns. The list is set beforehand with setAttributes. Calling
 * notifyDataHasChanged then has the base class look up both columns by id and hand them to
 * foundView, rebuilds the columns from the list, and finally asks the host to refresh. The columns
 * are only known after that lookup, so render depends on running after the base step.
 */
package com.elsanix.library.view.extra.material;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.model.Attribute;
import com.elsanix.library.view.material.MaterialAttributeView;
import com.elsanix.library.view.material.MaterialAttributeView_;

import java.util.List;

public final class AttributesDataViewMediator extends BaseDataViewMediator{

    /**
     * Both column fields stay null until foundView receives them during notifyDataHasChanged.
     */
    private LinearLayout attributesColumn1;
    private LinearLayout attributesColumn2;

    private LinearLayout getAttributesColumn1(){return this.attributesColumn1;}
    private LinearLayout getAttributesColumn2(){return this.attributesColumn2;}

    private List<Attribute> attributes;

    public List<Attribute> getAttributes() {
        return this.attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public AttributesDataViewMediator(View view) {
        super(view);
    }

    @Override
    public void foundView(int id, View foundView) {
        switch (id){
            case R.id.attributes_column_1:{ this.attributesColumn1 = (LinearLayout)foundView; break;}
            case R.id.attributes_column_2:{this.attributesColumn2 = (LinearLayout)foundView; break;}
        }
    }

    @Override
    public int[] viewsToFind() {return new int[] { R.id.attributes_column_1, R.id.attributes_column_2 };}

    /**
     * Order matters: the base lookup must fill the column fields before render adds children to
     * them, and update runs last so the host sees the finished columns.
     */
    @Override
    public void notifyDataHasChanged(){
        super.notifyDataHasChanged();
        render();
        update();
    }

    private void render(){
        List<Attribute> attributes = getAttributes();
        // A null list leaves whatever the columns already hold, while a non-null list, even an
        // empty one, clears both columns first so that repeated calls don't pile up views.
        if(attributes!=null) {
            getAttributesColumn1().removeAllViews();
            getAttributesColumn2().removeAllViews();
            for (int i = 0; i < attributes.size(); i++) {
                Attribute attribute = attributes.get(i);
                MaterialAttributeView attributeView = MaterialAttributeView_
                        .build(getContext());
                attributeView.setData(attribute);
                renderAttributeView(i, attributeView);
            }
        }
    }

    // Even indexes go to the first column, odd ones to the second
    private void renderAttributeView(int index, MaterialAttributeView attributeView){
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With five attributes, indexes 0, 2 and 4 land in column one and 1 and 3 in column two;
        // the first view placed in each column drops its top padding so both columns start flush.
        if(index%2==0){
            if(getAttributesColumn1().getChildCount()==0){
                attributeView.disableTopPadding();
            }
            getAttributesColumn1().addView(attributeView, ll);
        }else{
            if(getAttributesColumn2().getChildCount()==0){
                attributeView.disableTopPadding();
            }
            getAttributesColumn2().addView(attributeView, ll);
        }
    }
}
