/*
 * Pager adapter that gives one MaterialPortableGalleryPageFragment per image URL, passing each
 * page the adapter's hash code and the personals flag. The public startImageLoad and
 * cancelImageLoad pass that same hash code to private methods that only build a join point and run
 * the notifications aspect's before advice. Both private methods carry the same ANotify string
 * resource. A null image list counts as zero pages.
 */
package com.elsanix.library.adapter;

import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.MaterialPortableGalleryPageFragment_;
import com.velvetro.aspects.annotations.ANotify;

import java.util.ArrayList;

public final class PortableGalleryAdapter extends FragmentPagerAdapter {
	private final ArrayList<String> images;

	private final boolean personals;

	/*
	 The notifications aspect does the work of these methods.
	 The hash code separates loadings of different galleries.
     */
	@ANotify(vvalue = R.string.receiver_images_load_canceled)
	private void startImageLoad(Integer hashcode) {
	    // The join point carries this adapter and the hash code argument; running the advice is
	    // the only work done here.
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, hashcode);
	    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	@ANotify(vvalue = R.string.receiver_images_load_canceled)
	private void cancelImageLoad(Integer hashcode) {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, hashcode);
	    NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	public PortableGalleryAdapter(FragmentManager fragmentManager, ArrayList<String> images, boolean personals) {
		super(fragmentManager);
		this.images = images;
        this.personals = personals;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {

		String imgUrl = null;
		// A position past the end of the list gives a null URL instead of throwing.
		if (images != null && position < images.size()) {
			imgUrl = images.get(position);
		}

		// parentHashcode receives the same hashCode value that startImageLoad and cancelImageLoad
		// send to the aspect.
		return MaterialPortableGalleryPageFragment_.builder()
                .parentHashcode(hashCode())
                .url(imgUrl)
                .personals(personals)
                .build();
	}

	public void startImageLoad() {
		startImageLoad(hashCode());
	}

	public void cancelImageLoad() {
		cancelImageLoad(hashCode());
	}

    /**
     * Runs once in the static initializer and builds the method-execution static parts for both
     * private methods, each recording the Integer hashcode parameter.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PortableGalleryAdapter.java", PortableGalleryAdapter.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startImageLoad", "com.elsanix.library.adapter.PortableGalleryAdapter", "java.lang.Integer", "hashcode", "", "void"), 26);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cancelImageLoad", "com.elsanix.library.adapter.PortableGalleryAdapter", "java.lang.Integer", "hashcode", "", "void"), 27);
    }

    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
