/*
 * Shows the bound field's placeholder as the EditText hint while the field has focus, and clears
 * the hint when focus is lost. The placeholder is not set directly. setHintDelay packs the
 * listener, the hint and a join point into a FocusHintListenerClosure and hands it to
 * MainThreadAspect's around advice. That closure later calls applyHintDelay, which sets the hint.
 */
package com.elsanix.library.view.material;

import android.view.View;
import android.widget.EditText;

import com.elsanix.library.model.PostFieldData;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FocusHintListener implements View.OnFocusChangeListener
{
    /**
     * Describes the setHintDelay method to the aspect; it is built once in the static block and
     * reused for every join point.
     */
    private static JoinPoint.StaticPart setHintDelayStaticPart;

    static
    {
        initStaticParts();
    }

    final BaseMaterialPostTextFieldView outerView;
    private final EditText editText;

    private static void initStaticParts()
    {
        Factory factory = new Factory("FocusHintListener.java", FocusHintListener.class);
        setHintDelayStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setHintDelay", "com.elsanix.library.view.material.FocusHintListener",
                        "java.lang.String", "hint", "", "void"), 99);
    }

    FocusHintListener(BaseMaterialPostTextFieldView outerView, EditText editText)
    {
        this.outerView = outerView;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            // Reaches the protected getData because both classes share a package; with no data
            // bound the hint is simply cleared.
            PostFieldData data = outerView.getData();
            if (data != null)
                setHintDelay(data.getPlaceholder());
            else
                editText.setHint("");
        }
        else
        {
            editText.setHint("");
        }
    }

    // Routed through MainThreadAspect, which runs applyHintDelay on the main thread after the delay
    @AMainThread(delay = 200)
    private void setHintDelay(String hint)
    {
        JoinPoint joinPoint = Factory.makeJP(setHintDelayStaticPart, this, this, hint);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, hint, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new FocusHintListenerClosure(state),
                joinPoint);
    }

    /**
     * Final step of the delayed call; it sets the hint on the EditText captured at construction.
     */
    static final void applyHintDelay(FocusHintListener listener, String hint, JoinPoint joinPoint)
    {
        listener.editText.setHint(hint);
    }
}
