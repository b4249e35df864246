/*
 * Shows a full-screen run of sponsor images for one home screen widget, one SponsorScreenWidget at
 * a time, then opens that widget's target. onCreate loads the HomeScreenWidget by the id in the
 * intent, and onResume calls showWidget for the current index. showWidget picks a weighted-random
 * image set, styles the background, image and progress bar, and starts a 50 ms tick stream sized
 * to the widget's time interval. The ticks pass through a BehaviorSubject stored in a
 * ProgressRetentionFragment found by tag, so a recreated activity reattaches to the running timer
 * instead of restarting it. showNextWidget advances the index or calls openTarget, and the index
 * and chosen image set id survive recreation in the saved-state bundle.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountTemplate;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.fragments.ProgressRetentionFragment;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.home.HomeScreenWidgetDao;
import com.velnevio.mydefaultpname.home.ScaleTypeMapper;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tiles.MenuActionHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;
import com.velnevio.mydefaultpname.views.rounded.CustomRoundedImageView;
import com.j256.ormlite.dao.ForeignCollection;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public class SponsorScreenActivity extends BaseActivity {

    @Bind(R.id.ad_iv) CustomRoundedImageView ad;
    @Bind(R.id.ad_progress) ProgressBar progressBar;
    @Bind(R.id.root_layout) RelativeLayout rootLayout;

    ProgressRetentionFragment retentionFragment;

    // Each tick is 50 millis
    // Subject + Observer
    private Observable<Long> timerObservable;
    /**
     * A BehaviorSubject replays the latest tick to each new subscriber, so a recreated activity
     * gets the current position at once.
     */
    private rx.subjects.BehaviorSubject<Long> tickSubject;

    // Actual observer (lives as long as the timerObservable.
    Subscriber<Long> timerSubscription;
    // Subscription to the tick subject, released when leaving the screen.
    private Subscription subscription;

    //Model
    SponsorScreen screen;
    /**
     * Loaded once in onCreate; onResume closes the screen when this, its screen or its widgets
     * collection is null.
     */
    private HomeScreenWidget homeScreenWidget;

    //Model objects that the gestures care about
    private SponsorScreenWidget currentWidget;
    private SponsorScreenImageSet currentImageSet;


    // GESTURES
    // Visitor to Grab the action when we lift our finger.
    private GestureDetectorCompat gestureDetector;

    // State
    int currentIndex = 0;
    /**
     * -1 means there is no image set to restore; a restored id makes pickImageSet choose that set
     * once, so a rotation keeps the same image.
     */
    private int currentImageSetId = -1;

    /**
     * The id travels as a long extra, and onCreate reads it back for the DAO lookup.
     */
    public static Intent createIntent(Context context, long homeScreenWidgetId) {
        Intent intent = new Intent(context, SponsorScreenActivity.class);
        intent.putExtra("homeScreenWidgetId", homeScreenWidgetId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentLayout(R.layout.sponsor_screen);

        // Narrowed to int for the lookup; a missing extra gives -1.
        int homeScreenWidgetId = (int) getIntent().getLongExtra("homeScreenWidgetId", -1);
        HomeScreenWidgetDao dao = new HomeScreenWidgetDao(getApplicationContext());
        homeScreenWidget = dao.getById(homeScreenWidgetId);

        // Restores the position so a recreated activity continues with the same widget and image
        // set.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentIndex", 0);
            currentImageSetId = savedInstanceState.getInt("currentImageSetId", -1);
        }

        // The DAO is only needed for the single lookup above.
        dao.close();
    }

    protected final void setupContent() {
        // Overriding content creation so we can do this here
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentIndex", currentIndex);
        // Saves the shown image set's id so pickImageSet reselects it after recreation instead of
        // rolling again.
        outState.putInt("currentImageSetId", currentImageSet.getId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops delivery to this activity's subscriber; the shared timer keeps feeding the
        // subject.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        // On a real leave rather than a rotation, clears the stored stream so the next showWidget
        // builds a fresh timer, and releases the subject subscription.
        if (!isChangingConfigurations()) {
            retentionFragment.setSubscription(null);
            retentionFragment.setProgressSubject(null);
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        boolean isScreenSetup = homeScreenWidget != null && homeScreenWidget.getScreen() != null &&
                homeScreenWidget.getScreen().getWidgetsCollection() != null;

        if (isScreenSetup) {
            showWidget(currentIndex);
        } else {
            closeScreen();
        }
    }

    // Moves on to the next widget, or opens the target after the last one.
    void showNextWidget() {
        // Clearing the stored stream makes showWidget create a new timer for the next widget
        // instead of reattaching to the finished one.
        retentionFragment.reset();
        retentionFragment.setSubscription(null);
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        // With 3 widgets, index 1 gives 2 > 1, so widget 2 is shown; index 2 gives 2 > 2, false,
        // so the target opens.
        boolean hasNextWidget = screen.getWidgetsCollection().size() - 1 > currentIndex;
        if (hasNextWidget) {
            showWidget(++currentIndex);
        } else {
            openTarget();
        }
    }

    /**
     * The parameter shadows the field; onResume passes the field, and showNextWidget passes it
     * after incrementing it.
     */
    private void showWidget(int currentIndex) {
        screen = homeScreenWidget.getScreen();

        int index = 0;
        SponsorScreenWidget currentWidget = null;
        // Walks the whole collection and keeps the element at position currentIndex.
        for (SponsorScreenWidget widget : screen.getWidgetsCollection()) {
            if (index == currentIndex) {
                currentWidget = widget;
            }
            index++; // Not the nicest but w/e
        }
        this.currentWidget = currentWidget;

        // With no image set there is nothing to show, so it goes straight to the target.
        if (this.currentWidget.getImageSet() == null) {
            closeScreen();
            return;
        }

        // Background
        String backgroundRgba = this.currentWidget.getBgRGBA();
        BackgroundUtils.setBackground(rootLayout, new ColorDrawable(RgbaParser.parseRgba(backgroundRgba)));

        // Image
        currentImageSet = pickImageSet(this.currentWidget.getImageSet());
        // Base imageUrl, a slash, then the landscape or portrait file name for the current
        // orientation.
        String url = screen.getImageUrl() + "/";
        boolean isLandscape = AppUtils.isLandscape(getApplicationContext());
        url += isLandscape ? currentImageSet.getLandImage() : currentImageSet.getPortImage();

        String contentDescription = currentImageSet.getAccessibilityLabel();
        int fitMode = currentImageSet.getFitMode();


        ad.setContentDescription(contentDescription);
        // Fit modes 2 and 3 are applied by the image view, the others map to a ScaleType.
        if (fitMode != 3 && fitMode != 2) {
            ad.setScaleType(ScaleTypeMapper.toScaleType(fitMode));
        } else {
            ad.setFitMode(currentImageSet.getFitMode());
        }

        ImageLoaderFactory.getImageLoader(0).displayImage(this.ad, url);

        // Progress bar
        SponsorScreenProgress progress = this.currentWidget.getProgress();
        float timeInterval = this.currentWidget.getTimeInterval();
        // Uses the same tick count as the timer's take() below; for example, 5.0 s gives 5000 / 50
        // = 100.
        int maxProgressBar = toProgressTicks(timeInterval);
        if (progress != null && progress.isEnabled()) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            lp.leftMargin = progress.getShortEdgeMargin();
            lp.rightMargin = progress.getShortEdgeMargin();
            // Scales the bar relative to a height of 5; for example, a bar height of 10 gives
            // scaleY 2.
            progressBar.setScaleY(progress.getBarHeight() / 5);

            // Styles for the bar
            LayerDrawable progressBarDrawable = (LayerDrawable) progressBar.getProgressDrawable();

            Drawable progressDrawable = progressBarDrawable.findDrawableByLayerId(android.R.id.progress);
            // SRC_IN keeps each layer's shape and replaces its colour with the parsed RGBA.
            progressDrawable.setColorFilter(RgbaParser.parseRgba(progress.getFgRGBA()), PorterDuff.Mode.SRC_IN);

            Drawable backDrawable = progressBarDrawable.findDrawableByLayerId(android.R.id.background);
            backDrawable.setColorFilter(RgbaParser.parseRgba(progress.getBgRGBA()), PorterDuff.Mode.SRC_IN);

            progressBar.setMax(maxProgressBar);
        } else {
            progressBar.setVisibility(View.GONE);
        }


        // A new listener is built for each widget, so gestures act on the current image set and
        // its flick setting.
        final SponsorGestureListener gestureListener = new SponsorGestureListener(this, currentImageSet, this.currentWidget.isFlickEnabled());
        gestureDetector = new GestureDetectorCompat(this, gestureListener);

        // Observables
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Found by tag so a recreated activity reuses the fragment that holds the running stream;
        // one is added only when none exists.
        ProgressRetentionFragment retentionFragment = (ProgressRetentionFragment) fragmentManager.findFragmentByTag("retentionFragment");
        if (retentionFragment == null) {
            retentionFragment = ProgressRetentionFragment.newInstance();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(retentionFragment, "retentionFragment").commit();
        }
        this.retentionFragment = retentionFragment;


        // Subscriber that tracks the progress ticks.
        timerSubscription = new ProgressSubscriber(this);

        // No stored stream means a first start or a new widget, so a fresh timer is built;
        // otherwise the stream and subject stored before recreation are reused.
        if (retentionFragment.getSubscription() == null) {
            int maxTicks = toProgressTicks(this.currentWidget.getTimeInterval());
            // take() ends the interval after the widget's time; for example, 100 ticks of 50 ms is
            // 5 s.
            timerObservable = Observable.interval(50, TimeUnit.MILLISECONDS)
                    .take(maxTicks);

            // Multicast to subject so I can reconnect anytime during screen rotations.
            this.timerObservable = timerObservable;
            tickSubject = rx.subjects.BehaviorSubject.create();
            Observable<Long> source = this.timerObservable;
            Scheduler workScheduler = rx.schedulers.Schedulers.computation(); // Where the work is done
            // share() gives one upstream interval for all subscribers. Subscribing the subject
            // starts it now, with ticks produced on the computation scheduler and delivered on the
            // main thread.
            Observable shared = source.subscribeOn(workScheduler).share();
            Scheduler consumeScheduler = rx.android.schedulers.AndroidSchedulers.mainThread(); // Where the event is consumed
            shared.observeOn(consumeScheduler).subscribe(tickSubject);
        } else {
            timerObservable = retentionFragment.getSubscription();
            tickSubject = retentionFragment.getProgressSubject();
        }

        // Kept so onPause can release this activity's hold on the subject.
        subscription = tickSubject.share()
                .subscribe(timerSubscription);
        // Stored so the next recreation finds a non-null stream and reattaches instead of starting
        // over.
        retentionFragment.setSubscription(timerObservable);
        retentionFragment.setProgressSubject(tickSubject);
    }

    /**
     * Navigates to the widget's target and ends this screen.
     */
    void closeScreen() {
        openTarget();
        finish();
    }

    final void openTarget() {
        // If there is a weblink, no other actions get done.
        if (StringUtils.hasText(homeScreenWidget.getWebLink())) {
            // An external-link value of 1 opens the link through openExternalUrl, and any other
            // value uses openUrl; both build the URL from the account details with
            // AccountTemplate.
            if (homeScreenWidget.getExternalLink() == 1) {
                Navigator.openExternalUrl(this,
                        new AccountTemplate(getAccountDetails(), homeScreenWidget.getWebLink()).build());
            } else {
                Navigator.openUrl(this,
                        new AccountTemplate(getAccountDetails(), homeScreenWidget.getWebLink()).build());
            }
        } else if ("grabBag".equals(homeScreenWidget.getType())) {
            Navigator.openGrabBag(this, homeScreenWidget);
        } else if (homeScreenWidget.getAction() == 45) {
            Navigator.openFieldSearch(this, homeScreenWidget.getField(), homeScreenWidget.isList());
        } else {
            // Any other action goes to MenuActionHandler for the current conference.
            MenuActionHandler menuActionHandler = new MenuActionHandler(getConference());
            menuActionHandler.perform(this, homeScreenWidget.getAction());
        }
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Null until the first showWidget builds a detector.
        if (gestureDetector != null) {
            this.gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Weighted random pick by chance multiplier, unless a saved id matches. For weights 1 and 3,
     * total is 4; a chosen value of 2.5 is not below 1 but is below 4, so the second set is
     * picked. An empty collection returns null.
     */
    private SponsorScreenImageSet pickImageSet(ForeignCollection<SponsorScreenImageSet> images) {
        SponsorScreenImageSet pickedItem = null;
        // A single set is returned whatever its weight, and currentImageSetId is left unchanged.
        if (images.size() == 1) {
            // Only 1 item, no point in attempting any of this.
            for (SponsorScreenImageSet image : images) {
                pickedItem = image;
            }
        } else if (images.size() != 0) {
            // Pick a random image set.
            float total = 0;
            for (SponsorScreenImageSet image : images) {
                total += image.getChanceMult();
            }

            float min = 0, max = total;
            Random random = new Random();
            // Uniform in [0, total), so each set's share of the range equals its multiplier.
            float chosen_value = min + (max - min) * random.nextFloat();

            float current_value = 0;
            for (SponsorScreenImageSet image : images) {
                current_value += image.getChanceMult();

                // If we have an image set Id, attempt to find it.
                if (currentImageSetId != -1 && currentImageSetId == image.getId()) {
                    pickedItem = image;
                    currentImageSetId = -1; // Only care about this once.
                    break; // out of the loop
                } else if (chosen_value < current_value && pickedItem == null) {
                    // Else we chose one
                    pickedItem = image;
                }
            } // end loop
        }

        return pickedItem;
    }

    /**
     * Truncates toward zero; for example, 2.5 s gives 2500 / 50 = 50 ticks, and 0.07 s gives 70 /
     * 50 = 1.4, which becomes 1.
     */
    private static int toProgressTicks(float timeInterval) {
        // Convert seconds to millis and count the ticks as 50 ms each.
        return (int) (timeInterval * 1000 / 50);
    }
}
