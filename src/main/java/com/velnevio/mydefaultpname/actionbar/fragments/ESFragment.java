/*
 * Base fragment for conference screens. onCreate registers with EventBus, onCreateView inflates
 * the subclass layout, creates a BannerDataDao and calls setupViews, onResume loads the banner
 * image, and onDestroy unregisters and closes the DAO. The Conference is resolved lazily from the
 * "eventIdExtra" argument and cached. Config updates from EventBus are applied to the cached
 * Conference.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.banners.BannerDataDao;
import com.velnevio.mydefaultpname.banners.BannerImageLoader;
import com.velnevio.mydefaultpname.banners.EmptyBannerView;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.holders.ConfigInfoHolder;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;

import de.greenrobot.event.EventBus;

public abstract class ESFragment extends Fragment {
    protected ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);
	
    /**
     * Starts as EmptyBannerView until a subclass supplies its own loader through
     * setBannerListener.
     */
    private BannerImageLoader bannerListener = new EmptyBannerView();
    protected final void setBannerListener(final BannerImageLoader bannerHandler) {
    	this.bannerListener = bannerHandler;
    }

	private Conference conference = null;
	protected View rootView = null;
    protected ImageView bannerView = null;
	
    private BannerDataDao bannerManager = null;
    protected final BannerDataDao getBannerManager() {
    	return this.bannerManager;
    }
    
    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. While registered, EventBus delivers
        // ConfigInfoHolder events to onEvent.
        EventBus.getDefault().register(this);
	}

	@Override public void onResume() {
		super.onResume();
        // Looked up again on every resume, so a layout without R.id.banner passes null to the
        // banner loader.
        bannerView = (ImageView) findViewById2(R.id.banner);
        bannerListener.load(bannerView);
	}
	
    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	// rootView is assigned before setupViews, so findViewById2 calls in subclasses search the
    	// inflated layout.
    	rootView = inflater.inflate(getLayoutId(), container, false);
    	// A new DAO is made on each view creation and closed only in onDestroy.
    	bannerManager = new BannerDataDao(getActivity());
        setupViews();
        return rootView;
    }
    
	@Override
    public void onDestroy() {
    	super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bannerManager != null) {
        	bannerManager.close();
        }
    }

	public abstract String getFragmentTitle();  
	protected abstract int getLayoutId();
	protected abstract void setupViews();
    
    /**
     * Searches rootView once it has been inflated. Before that it falls back to the activity's
     * views, and it returns null when there is no activity.
     */
    protected final View findViewById2(final int id) {
		if(rootView==null) {
			if(getActivity()!=null) {
				return getActivity().findViewById(id);
			}
			return null;
		} else {
			return rootView.findViewById(id);
		}
	}
    
    public final Conference getConference() { 
    	// Looked up once and cached. This needs fragment arguments that carry "eventIdExtra".
    	if(this.conference == null) {
    		conference = Conference.getConference(getEventId2());
    	}
    	return this.conference;
    }

    protected final AppInfo getAppInfo() {
    	return getConference().getApp();
    }
    
    protected final AccountDetails getAccountDetails() {
    	return getConference().getAccount();
    }
    
	public void onEvent(ConfigInfoHolder holder) {
		// The event is ignored until a Conference has been loaded and its event ID matches the
		// config's.
		if(this.conference != null && this.conference.getEventId() == holder.getConfigInfo().getAppEventID()) {
			this.conference.setConfig(holder.getConfigInfo());
		}
	}
    
    protected final String getEventId2() {
    	return this.getArguments().getString("eventIdExtra");
    }
}
