/*
 * Shows a stored description in the host's body TextView. After setDescription,
 * notifyDataHasChanged locates the body through the base lookup, copies the description into it
 * and refreshes the host; getText reads the displayed text back.
 */
package com.elsanix.library.view.extra.material;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;

public final class DescriptionDataViewMediator extends BaseDataViewMediator{

    private TextView body;
    private TextView getBody(){return this.body;}

    private CharSequence description;
    public CharSequence getDescription(){
        return this.description;
    }
    public void setDescription(CharSequence description){
        this.description = description;
    }

    public DescriptionDataViewMediator(View view){
        super(view);
    }

    @Override
    public void foundView(int id, View foundView){
        switch(id){
            case R.id.body:{
                this.body = (TextView)foundView;
                break;
            }
        }
    }

    @Override
    public int[] viewsToFind(){return new int[]{ R.id.body };}

    @Override
    public void notifyDataHasChanged(){
        super.notifyDataHasChanged();
        TextView body = getBody();
        // If the layout has no body id the text is not applied, but update still runs.
        if(body!=null){
            body.setText(getDescription());
        }
        update();
    }

    public SpannableString getText(){
        TextView body = getBody();
        if(body!=null){
            CharSequence text = body.getText();
            // Only text held as a SpannableString is returned; plain strings or other CharSequence
            // types give null, as does a missing body.
            if(text instanceof SpannableString){
                return (SpannableString)text;
            }
        }
        return null;
    }
}
