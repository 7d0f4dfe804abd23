/*
 * Builds the app's dependency graph as nested scopes: a root, then retained-activity, activity,
 * fragment, view, ViewModel and service components. Each component comes from a builder that
 * requires its Android object and passes references to all its ancestors down to it. The root
 * caches three objects, the ApiService, the AppDatabase and a LocalChatRepository built on that
 * database's DAO. Activities hand ViewModel requests to a class-name key set and a provider map,
 * and a provider's numeric id picks the switch case that builds the ViewModel. No ViewModel or
 * repository is cached, so each request builds new ones.
 */
package com.solravan.ai;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.common.foundation.net.ApiService;
import com.common.foundation.net.di.NetWorkModule;
import com.common.foundation.net.di.NetWorkModule_ProvideApiServiceFactory;
import com.common.foundation.web.WebViewActivity;
import com.common.foundation.web.WebViewRepository;
import com.common.foundation.web.WebViewViewModel;
import com.common.foundation.web.WebViewViewModel_Factory;
import com.common.foundation.web.WebViewViewModel_HiltModules;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.solravan.ai.data.db.AppDatabase;
import com.solravan.ai.data.db.ChatMessageDao;
import com.solravan.ai.data.db.LocalChatRepository;
import com.solravan.ai.data.db.di.DatabaseModule;
import com.solravan.ai.data.db.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.solravan.ai.data.db.di.DatabaseModule_ProvidePlantDaoFactory;
import com.solravan.ai.feature.AbsSavedActivity;
import com.solravan.ai.feature.GeneralRepository;
import com.solravan.ai.feature.GeneralViewModel;
import com.solravan.ai.feature.GeneralViewModel_Factory;
import com.solravan.ai.feature.GeneralViewModel_HiltModules;
import com.solravan.ai.feature.RegularLessonsActivity;
import com.solravan.ai.feature.SavedActivity;
import com.solravan.ai.feature.about.AboutSolraVanActivity;
import com.solravan.ai.feature.about.ContactUsActivity;
import com.solravan.ai.feature.about.ContactUsRepository;
import com.solravan.ai.feature.about.ContactUsViewModel;
import com.solravan.ai.feature.about.ContactUsViewModel_Factory;
import com.solravan.ai.feature.about.ContactUsViewModel_HiltModules;
import com.solravan.ai.feature.about.DisplayLanguageActivity;
import com.solravan.ai.feature.about.FeedbackActivity;
import com.solravan.ai.feature.about.HelpCenterActivity;
import com.solravan.ai.feature.account.AccountsActivity;
import com.solravan.ai.feature.analysis.AnalysisRepository;
import com.solravan.ai.feature.analysis.AnalysisViewModel;
import com.solravan.ai.feature.analysis.AnalysisViewModel_Factory;
import com.solravan.ai.feature.analysis.AnalysisViewModel_HiltModules;
import com.solravan.ai.feature.analysis.BaseAnalysisActivity;
import com.solravan.ai.feature.audio.TextToAudioRepository;
import com.solravan.ai.feature.audio.TextToAudioViewModel;
import com.solravan.ai.feature.audio.TextToAudioViewModel_Factory;
import com.solravan.ai.feature.audio.TextToAudioViewModel_HiltModules;
import com.solravan.ai.feature.billing.BillingRepository;
import com.solravan.ai.feature.billing.BillingViewModel;
import com.solravan.ai.feature.billing.BillingViewModel_Factory;
import com.solravan.ai.feature.billing.BillingViewModel_HiltModules;
import com.solravan.ai.feature.billing.CouponActivity;
import com.solravan.ai.feature.billing.FreeGiftCodeActivity;
import com.solravan.ai.feature.billing.FreePremiumActivity;
import com.solravan.ai.feature.billing.GiftCodeActivity;
import com.solravan.ai.feature.billing.NewUserPurchaseActivity;
import com.solravan.ai.feature.billing.PremiumPlanActivity;
import com.solravan.ai.feature.billing.PremiumPurchaseActivity;
import com.solravan.ai.feature.billing.PurchaseFailActivity;
import com.solravan.ai.feature.billing.RecommendPremiumActivity;
import com.solravan.ai.feature.billing.RetainPurchaseActivity;
import com.solravan.ai.feature.chat.ChatBaseActivity;
import com.solravan.ai.feature.chat.ChatRepository;
import com.solravan.ai.feature.chat.ChatViewModel;
import com.solravan.ai.feature.chat.ChatViewModel_Factory;
import com.solravan.ai.feature.chat.ChatViewModel_HiltModules;
import com.solravan.ai.feature.chat.TalkAboutRepository;
import com.solravan.ai.feature.chat.TalkAboutViewModel;
import com.solravan.ai.feature.chat.TalkAboutViewModel_Factory;
import com.solravan.ai.feature.chat.TalkAboutViewModel_HiltModules;
import com.solravan.ai.feature.chat.setting.ChatSettingActivity;
import com.solravan.ai.feature.chat.setting.ChatSettingViewModel;
import com.solravan.ai.feature.chat.setting.ChatSettingViewModel_Factory;
import com.solravan.ai.feature.chat.setting.ChatSettingViewModel_HiltModules;
import com.solravan.ai.feature.earn.EarnBatteryActivity;
import com.solravan.ai.feature.earn.EarnBatteryRepository;
import com.solravan.ai.feature.earn.EarnBatteryViewModel;
import com.solravan.ai.feature.earn.EarnBatteryViewModel_Factory;
import com.solravan.ai.feature.earn.EarnBatteryViewModel_HiltModules;
import com.solravan.ai.feature.home.ExploreMoreActivity;
import com.solravan.ai.feature.home.HomeActivity;
import com.solravan.ai.feature.home.HomeRepository;
import com.solravan.ai.feature.home.HomeViewModel;
import com.solravan.ai.feature.home.HomeViewModel_Factory;
import com.solravan.ai.feature.home.HomeViewModel_HiltModules;
import com.solravan.ai.feature.home.TestPreparationActivity;
import com.solravan.ai.feature.home.VoiceEvaluateRepository;
import com.solravan.ai.feature.home.listen.ListenTalkActivity;
import com.solravan.ai.feature.home.setting.PlanActivity;
import com.solravan.ai.feature.home.setting.PreferenceNewActivity;
import com.solravan.ai.feature.home.setting.SettingsActivity;
import com.solravan.ai.feature.home.styled.StyledTalkActivity;
import com.solravan.ai.feature.home.styled.StyledTalkRepository;
import com.solravan.ai.feature.home.styled.StyledTalkViewModel;
import com.solravan.ai.feature.home.styled.StyledTalkViewModel_Factory;
import com.solravan.ai.feature.home.styled.StyledTalkViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.LikeRepository;
import com.solravan.ai.feature.home.topic.LikeViewModel;
import com.solravan.ai.feature.home.topic.LikeViewModel_Factory;
import com.solravan.ai.feature.home.topic.LikeViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.SavedDetailViewModel;
import com.solravan.ai.feature.home.topic.SavedDetailViewModel_Factory;
import com.solravan.ai.feature.home.topic.SavedDetailViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.TopicDetailActivity;
import com.solravan.ai.feature.home.topic.TopicDetailRepository;
import com.solravan.ai.feature.home.topic.TopicDetailViewModel;
import com.solravan.ai.feature.home.topic.TopicDetailViewModel_Factory;
import com.solravan.ai.feature.home.topic.TopicDetailViewModel_HiltModules;
import com.solravan.ai.feature.home.tutor.BaseLessonFragment;
import com.solravan.ai.feature.home.tutor.ChooseLessonActivity;
import com.solravan.ai.feature.home.tutor.CreateLessonRepository;
import com.solravan.ai.feature.home.tutor.CreateLessonViewModel;
import com.solravan.ai.feature.home.tutor.CreateLessonViewModel_Factory;
import com.solravan.ai.feature.home.tutor.CreateLessonViewModel_HiltModules;
import com.solravan.ai.feature.home.tutor.CreateTutorLessonActivity;
import com.solravan.ai.feature.home.tutor.TutorModeTalkActivity;
import com.solravan.ai.feature.home.tutor.TutorTalkHistoryActivity;
import com.solravan.ai.feature.home.tutor.TutorTalkSavedActivity;
import com.solravan.ai.feature.invite.InviteActivity;
import com.solravan.ai.feature.invite.InviteRepository;
import com.solravan.ai.feature.invite.InviteViewModel;
import com.solravan.ai.feature.invite.InviteViewModel_Factory;
import com.solravan.ai.feature.invite.InviteViewModel_HiltModules;
import com.solravan.ai.feature.league.BaseJoinLeagueActivity;
import com.solravan.ai.feature.league.BaseLeagueGuideActivity;
import com.solravan.ai.feature.league.LeagueChartsActivity;
import com.solravan.ai.feature.league.LeagueRepository;
import com.solravan.ai.feature.league.LeagueViewModel;
import com.solravan.ai.feature.league.LeagueViewModel_Factory;
import com.solravan.ai.feature.league.LeagueViewModel_HiltModules;
import com.solravan.ai.feature.league.ReviewLeagueChartsActivity;
import com.solravan.ai.feature.lesson.LessonDetailsActivity;
import com.solravan.ai.feature.lesson.LessonFinishActivity;
import com.solravan.ai.feature.lesson.LessonPracticeActivity;
import com.solravan.ai.feature.lesson.LessonRepository;
import com.solravan.ai.feature.lesson.LessonReviewActivity;
import com.solravan.ai.feature.lesson.LessonViewModel;
import com.solravan.ai.feature.lesson.LessonViewModel_Factory;
import com.solravan.ai.feature.lesson.LessonViewModel_HiltModules;
import com.solravan.ai.feature.login.Intro2Activity;
import com.solravan.ai.feature.login.Intro3Activity;
import com.solravan.ai.feature.login.LoginActivity;
import com.solravan.ai.feature.login.LoginRepository;
import com.solravan.ai.feature.login.LoginViewModel;
import com.solravan.ai.feature.login.LoginViewModel_Factory;
import com.solravan.ai.feature.login.LoginViewModel_HiltModules;
import com.solravan.ai.feature.notification.NotificationSettingActivity;
import com.solravan.ai.feature.notification.ReminderRepository;
import com.solravan.ai.feature.notification.ReminderViewModel;
import com.solravan.ai.feature.notification.ReminderViewModel_Factory;
import com.solravan.ai.feature.notification.ReminderViewModel_HiltModules;
import com.solravan.ai.feature.notification.StudyReminderActivity;
import com.solravan.ai.feature.pictures.AiSayPictureChatActivity;
import com.solravan.ai.feature.pictures.GeneratePracticeSelectPictureActivity;
import com.solravan.ai.feature.pictures.LocalPracticeSelectPictureActivity;
import com.solravan.ai.feature.pictures.PicturesViewModel;
import com.solravan.ai.feature.pictures.PicturesViewModel_Factory;
import com.solravan.ai.feature.pictures.PicturesViewModel_HiltModules;
import com.solravan.ai.feature.pictures.PicturesViewRepository;
import com.solravan.ai.feature.pictures.PracticePictureActivity;
import com.solravan.ai.feature.pictures.SelfTryPictureChatActivity;
import com.solravan.ai.feature.pictures.WhatInPicturesActivity;
import com.solravan.ai.feature.plan.AdjustPlanActivity;
import com.solravan.ai.feature.plan.AllPlanActivity;
import com.solravan.ai.feature.plan.PersonalPlanActivity;
import com.solravan.ai.feature.plan.StudyPlanActivity;
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity;
import com.solravan.ai.feature.preferences.PreferencesActivity;
import com.solravan.ai.feature.preferences.PreferencesRepository;
import com.solravan.ai.feature.preferences.PreferencesViewModel;
import com.solravan.ai.feature.preferences.PreferencesViewModel_Factory;
import com.solravan.ai.feature.preferences.PreferencesViewModel_HiltModules;
import com.solravan.ai.feature.preparation.KnowledgeOutlineActivity;
import com.solravan.ai.feature.preparation.PreparationActivity;
import com.solravan.ai.feature.preparation.PreparationNewActivity;
import com.solravan.ai.feature.preparation.PreparationNewRepository;
import com.solravan.ai.feature.preparation.PreparationNewViewModel;
import com.solravan.ai.feature.preparation.PreparationNewViewModel_Factory;
import com.solravan.ai.feature.preparation.PreparationNewViewModel_HiltModules;
import com.solravan.ai.feature.preparation.PreparationRepository;
import com.solravan.ai.feature.preparation.PreparationViewModel;
import com.solravan.ai.feature.preparation.PreparationViewModel_Factory;
import com.solravan.ai.feature.preparation.PreparationViewModel_HiltModules;
import com.solravan.ai.feature.preparation.PreparationWordActivity;
import com.solravan.ai.feature.preparation.examples.DialogueExamplesActivity;
import com.solravan.ai.feature.preparation.examples.quick.QuickQuestionsActivity;
import com.solravan.ai.feature.preparation.examples.scripted.ScriptedDialogueActivity;
import com.solravan.ai.feature.review.AgainPracticeLinesActivity;
import com.solravan.ai.feature.review.AgainPracticeWordActivity;
import com.solravan.ai.feature.review.LinesPracticeHistoryActivity;
import com.solravan.ai.feature.review.LinesPracticeRecordDetailActivity;
import com.solravan.ai.feature.review.LinesReviewKnowActivity;
import com.solravan.ai.feature.review.LinesSmartReviewActivity;
import com.solravan.ai.feature.review.RandomPracticeLinesActivity;
import com.solravan.ai.feature.review.RandomPracticeWordActivity;
import com.solravan.ai.feature.review.ReviewRepository;
import com.solravan.ai.feature.review.ReviewViewModel;
import com.solravan.ai.feature.review.ReviewViewModel_Factory;
import com.solravan.ai.feature.review.ReviewViewModel_HiltModules;
import com.solravan.ai.feature.review.UnfamiliarLinesActivity;
import com.solravan.ai.feature.review.UnfamiliarWordActivity;
import com.solravan.ai.feature.review.WordsPracticeHistoryActivity;
import com.solravan.ai.feature.review.WordsPracticeRecordDetailActivity;
import com.solravan.ai.feature.review.WordsReviewKnowActivity;
import com.solravan.ai.feature.review.WordsSmartReviewActivity;
import com.solravan.ai.feature.review.collect.LinesCollectActivity;
import com.solravan.ai.feature.review.collect.WordLinesCollectActivity;
import com.solravan.ai.feature.review.collect.WordsCollectActivity;
import com.solravan.ai.feature.role.CreateRoleActivity;
import com.solravan.ai.feature.role.CreateRoleNewActivity;
import com.solravan.ai.feature.role.RolePlayActivity;
import com.solravan.ai.feature.role.RolePlayHistoryActivity;
import com.solravan.ai.feature.role.RolePlayListFragment;
import com.solravan.ai.feature.role.RolePlaySavedActivity;
import com.solravan.ai.feature.role.SwitchRoleRepository;
import com.solravan.ai.feature.role.SwitchRoleViewModel;
import com.solravan.ai.feature.role.SwitchRoleViewModel_Factory;
import com.solravan.ai.feature.role.SwitchRoleViewModel_HiltModules;
import com.solravan.ai.feature.streak.AudioPlayViewModel;
import com.solravan.ai.feature.streak.AudioPlayViewModel_Factory;
import com.solravan.ai.feature.streak.AudioPlayViewModel_HiltModules;
import com.solravan.ai.feature.streak.ListenPodActivity;
import com.solravan.ai.feature.streak.SinglePreparationActivity;
import com.solravan.ai.feature.streak.StreakGeneralInfoActivity;
import com.solravan.ai.feature.streak.StreakHistoryActivity;
import com.solravan.ai.feature.streak.StreakLessonDetailActivity;
import com.solravan.ai.feature.streak.StreakPreparationActivity;
import com.solravan.ai.feature.streak.StreakRepository;
import com.solravan.ai.feature.streak.StreakViewModel;
import com.solravan.ai.feature.streak.StreakViewModel_Factory;
import com.solravan.ai.feature.streak.StreakViewModel_HiltModules;
import com.solravan.ai.feature.translate.AiTranslateActivity;
import com.solravan.ai.feature.translate.TranslateRepository;
import com.solravan.ai.feature.translate.TranslateViewModel;
import com.solravan.ai.feature.translate.TranslateViewModel_Factory;
import com.solravan.ai.feature.translate.TranslateViewModel_HiltModules;
import com.solravan.ai.feature.translate.VoiceTranslateActivity;
import com.solravan.ai.feature.tutor.AboutAiTutorActivity;
import com.solravan.ai.feature.tutor.AiTutorChatActivity;
import com.solravan.ai.feature.tutor.AiTutorFragment;
import com.solravan.ai.feature.tutor.AiTutorHistoryActivity;
import com.solravan.ai.feature.tutor.AiTutorRepository;
import com.solravan.ai.feature.tutor.AiTutorViewModel;
import com.solravan.ai.feature.tutor.AiTutorViewModel_Factory;
import com.solravan.ai.feature.tutor.AiTutorViewModel_HiltModules;
import com.solravan.ai.feature.tutor.CreateTutorActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Entry point for the root component. It cannot be instantiated and exposes only builder(). Every
 * component and builder class sits nested inside it, so each can read the others' private fields
 * directly, such as singletonCImpl.provideApiServiceProvider, without accessors. The suppressed
 * warnings cover the raw Provider casts in getHiltViewModelMap() and the unchecked (T) casts in
 * every SwitchingProvider.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // Private and empty, so builder() is the only way in. The class holds no static state of its
  // own.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder, and each build() on it produces a separate root
  // graph. Two roots built this way hold two different ApiService and AppDatabase instances, so
  // these objects are shared within one graph, not across the process.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the three modules that the root passes to its provider methods. Only the
  // application-context module must be supplied. The database and network modules fall back to
  // no-argument instances in build(), so a caller can leave them unset unless it wants to
  // substitute its own.
  public static final class Builder {
    /**
     * Required. build() rejects a missing value because the AppDatabase provider case takes the
     * application Context from this module. Without it the database could never be created.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. If it is still null when build() runs, a new DatabaseModule() is stored here. The
     * same instance is then passed to both the AppDatabase and the DAO provider methods.
     */
    private DatabaseModule databaseModule;

    /**
     * Optional and defaulted in build(). The ApiService provider case calls its factory method
     * with this exact module instance, so a substituted module decides how the ApiService is made.
     */
    private NetWorkModule netWorkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for a null argument, so a bad
     * module surfaces at the setter, not later in build(). Calling the setter twice keeps only the
     * last value. Like the other setters, it returns this for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null rule and chaining as the other setters. A module supplied here replaces the
     * default that build() would otherwise create. The root then passes it to both database
     * provider methods.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Lets a caller substitute its own NetWorkModule. The ApiService provider case receives
     * whichever instance is stored here when build() runs.
     */
    public Builder netWorkModule(NetWorkModule netWorkModule) {
      this.netWorkModule = Preconditions.checkNotNull(netWorkModule);
      return this;
    }

    /**
     * Validates, fills in defaults and constructs the root. For example, a builder given only an
     * ApplicationContextModule ends up with new DatabaseModule() and new NetWorkModule() assigned
     * before the SingletonCImpl constructor runs, so that constructor never sees a null module.
     * Calling build() twice on one builder reuses the same module objects but yields two distinct
     * roots, each with its own caches.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set. It is the one
      // module with no default, because nothing here could invent an application Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default is written back into the builder field, so a second build() reuses this same
      // DatabaseModule rather than making another. The network module below follows the same rule.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (netWorkModule == null) {
        this.netWorkModule = new NetWorkModule();
      }
      // Arguments go in the order of SingletonCImpl's constructor: context, then database, then
      // network. Swapping two would not compile, because the types differ.
      return new SingletonCImpl(applicationContextModule, databaseModule, netWorkModule);
    }
  }

  // Builds the component for a view that sits inside a fragment. Only FragmentCImpl creates it,
  // and it passes itself and all three ancestors. The resulting view component can therefore reach
  // fragment, activity, retained and root objects.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The only value a caller supplies. It stays null until view() is called, and build() refuses
     * to proceed while it is null.
     */
    private View view;

    /**
     * Private. The fragment component fills in the four ancestors here, and a caller must then
     * supply the View through view() before build().
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once with NullPointerException. A repeated call replaces the earlier View.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called, so a view component is never
      // made without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Works like the fragment-view builder but has no fragment ancestor. It is created by
  // ActivityCImpl.viewComponentBuilder(), so views attached directly to an activity get the
  // activity, retained and root scopes only.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Hands the View and the three ancestors to the constructor. The new component stores the
      // ancestors as its fields.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one ViewModel component for each ViewModel creation. It is parented on the
  // retained-activity component, not on an activity, so nothing held by an ActivityCImpl can reach
  // a ViewModel. Both values below must be set before build(), and the setters can be called in
  // either order.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Private. Only ActivityCImpl creates these, passing the root and the retained component it
     * already holds.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Each missing value throws IllegalStateException. savedStateHandle is checked first, so if
      // both are missing the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build makes a new ViewModelCImpl, whose constructor creates all 31 SwitchingProvider
      // objects up front. Creating them only stores four values each, and no repository or
      // ViewModel is built until a provider's get() runs.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds the per-activity component under a given retained component.
  // ActivityRetainedCImpl.activityComponentBuilder() creates it and supplies both ancestors, so
  // every activity built from one retained component shares its cached lifecycle.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    /**
     * Receives the retained component's own self reference, which becomes the parent of the
     * activity component built here.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds the per-fragment component. ActivityCImpl passes itself as the parent, so each fragment
  // component shares the retained and root instances of its host activity.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    /**
     * Private. Only ActivityCImpl.fragmentComponentBuilder() calls it, and the caller must then
     * supply the Fragment through fragment().
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // A missing fragment throws IllegalStateException, so no fragment component is created
      // without one.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Component for a view inside a fragment. It declares no providers or inject methods of its own.
  // Its fields are the four ancestor references handed in by ViewWithFragmentCBuilder.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a view attached directly to an activity. It declares no providers or inject
  // methods. Its fields are the three ancestors from ViewCBuilder.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component. It supplies the ViewModel factory that Hilt's activity support uses,
  // and it is the parent passed to fragment and view builders. Every inject method below overrides
  // a method of its parent type, and each has an empty body.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference that lets builders created here be handed this component.
     * fragmentComponentBuilder() and viewComponentBuilder() pass it on as the parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This and every later inject method for activities has an empty body. Calling one leaves the
     * activity unchanged, and the activity's ViewModels come instead from
     * getHiltInternalFactoryFactory().
     */
    @Override
    public void injectAboutAiTutorActivity(AboutAiTutorActivity aboutAiTutorActivity) {
    }

    @Override
    public void injectAboutSolraVanActivity(AboutSolraVanActivity aboutSolraVanActivity) {
    }

    @Override
    public void injectAbsSavedActivity(AbsSavedActivity absSavedActivity) {
    }

    @Override
    public void injectAccountsActivity(AccountsActivity accountsActivity) {
    }

    @Override
    public void injectAdjustPlanActivity(AdjustPlanActivity adjustPlanActivity) {
    }

    @Override
    public void injectAgainPracticeLinesActivity(
        AgainPracticeLinesActivity againPracticeLinesActivity) {
    }

    @Override
    public void injectAgainPracticeWordActivity(
        AgainPracticeWordActivity againPracticeWordActivity) {
    }

    @Override
    public void injectAiSayPictureChatActivity(AiSayPictureChatActivity aiSayPictureChatActivity) {
    }

    @Override
    public void injectAiTranslateActivity(AiTranslateActivity aiTranslateActivity) {
    }

    @Override
    public void injectAiTutorChatActivity(AiTutorChatActivity aiTutorChatActivity) {
    }

    @Override
    public void injectAiTutorHistoryActivity(AiTutorHistoryActivity aiTutorHistoryActivity) {
    }

    @Override
    public void injectAllPlanActivity(AllPlanActivity allPlanActivity) {
    }

    @Override
    public void injectBaseAnalysisActivity(BaseAnalysisActivity baseAnalysisActivity) {
    }

    @Override
    public void injectBaseJoinLeagueActivity(BaseJoinLeagueActivity baseJoinLeagueActivity) {
    }

    @Override
    public void injectBaseLeagueGuideActivity(BaseLeagueGuideActivity baseLeagueGuideActivity) {
    }

    @Override
    public void injectChatBaseActivity(ChatBaseActivity chatBaseActivity) {
    }

    @Override
    public void injectChatSettingActivity(ChatSettingActivity chatSettingActivity) {
    }

    @Override
    public void injectChooseLessonActivity(ChooseLessonActivity chooseLessonActivity) {
    }

    @Override
    public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
    }

    @Override
    public void injectCouponActivity(CouponActivity couponActivity) {
    }

    @Override
    public void injectCreateRoleActivity(CreateRoleActivity createRoleActivity) {
    }

    @Override
    public void injectCreateRoleNewActivity(CreateRoleNewActivity createRoleNewActivity) {
    }

    @Override
    public void injectCreateTutorActivity(CreateTutorActivity createTutorActivity) {
    }

    @Override
    public void injectCreateTutorLessonActivity(CreateTutorLessonActivity createTutorLessonActivity) {
    }

    @Override
    public void injectDialogueExamplesActivity(DialogueExamplesActivity dialogueExamplesActivity) {
    }

    @Override
    public void injectDisplayLanguageActivity(DisplayLanguageActivity displayLanguageActivity) {
    }

    @Override
    public void injectEarnBatteryActivity(EarnBatteryActivity earnBatteryActivity) {
    }

    @Override
    public void injectExploreMoreActivity(ExploreMoreActivity exploreMoreActivity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectFreeGiftCodeActivity(FreeGiftCodeActivity freeGiftCodeActivity) {
    }

    @Override
    public void injectFreePremiumActivity(FreePremiumActivity freePremiumActivity) {
    }

    @Override
    public void injectGeneratePracticeSelectPictureActivity(
        GeneratePracticeSelectPictureActivity generatePracticeSelectPictureActivity) {
    }

    @Override
    public void injectGiftCodeActivity(GiftCodeActivity giftCodeActivity) {
    }

    @Override
    public void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectIntro2Activity(Intro2Activity intro2Activity) {
    }

    @Override
    public void injectIntro3Activity(Intro3Activity intro3Activity) {
    }

    @Override
    public void injectInviteActivity(InviteActivity inviteActivity) {
    }

    @Override
    public void injectKnowledgeOutlineActivity(KnowledgeOutlineActivity knowledgeOutlineActivity) {
    }

    @Override
    public void injectLeagueChartsActivity(LeagueChartsActivity leagueChartsActivity) {
    }

    @Override
    public void injectLessonDetailsActivity(LessonDetailsActivity lessonDetailsActivity) {
    }

    @Override
    public void injectLessonFinishActivity(LessonFinishActivity lessonFinishActivity) {
    }

    @Override
    public void injectLessonPracticeActivity(LessonPracticeActivity lessonPracticeActivity) {
    }

    @Override
    public void injectLessonReviewActivity(LessonReviewActivity lessonReviewActivity) {
    }

    @Override
    public void injectLinesCollectActivity(LinesCollectActivity linesCollectActivity) {
    }

    @Override
    public void injectLinesPracticeHistoryActivity(
        LinesPracticeHistoryActivity linesPracticeHistoryActivity) {
    }

    @Override
    public void injectLinesPracticeRecordDetailActivity(
        LinesPracticeRecordDetailActivity linesPracticeRecordDetailActivity) {
    }

    @Override
    public void injectLinesReviewKnowActivity(LinesReviewKnowActivity linesReviewKnowActivity) {
    }

    @Override
    public void injectLinesSmartReviewActivity(LinesSmartReviewActivity linesSmartReviewActivity) {
    }

    @Override
    public void injectListenPodActivity(ListenPodActivity listenPodActivity) {
    }

    @Override
    public void injectListenTalkActivity(ListenTalkActivity listenTalkActivity) {
    }

    @Override
    public void injectLocalPracticeSelectPictureActivity(
        LocalPracticeSelectPictureActivity localPracticeSelectPictureActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectNewUserPurchaseActivity(NewUserPurchaseActivity newUserPurchaseActivity) {
    }

    @Override
    public void injectNotificationSettingActivity(
        NotificationSettingActivity notificationSettingActivity) {
    }

    @Override
    public void injectPersonalPlanActivity(PersonalPlanActivity personalPlanActivity) {
    }

    @Override
    public void injectPlanActivity(PlanActivity planActivity) {
    }

    @Override
    public void injectPracticePictureActivity(PracticePictureActivity practicePictureActivity) {
    }

    @Override
    public void injectPreferenceNewActivity(PreferenceNewActivity preferenceNewActivity) {
    }

    @Override
    public void injectPreferencesActivity(PreferencesActivity preferencesActivity) {
    }

    @Override
    public void injectPremiumPlanActivity(PremiumPlanActivity premiumPlanActivity) {
    }

    @Override
    public void injectPremiumPurchaseActivity(PremiumPurchaseActivity premiumPurchaseActivity) {
    }

    @Override
    public void injectPreparationActivity(PreparationActivity preparationActivity) {
    }

    @Override
    public void injectPreparationNewActivity(PreparationNewActivity preparationNewActivity) {
    }

    @Override
    public void injectPreparationWordActivity(PreparationWordActivity preparationWordActivity) {
    }

    @Override
    public void injectPurchaseFailActivity(PurchaseFailActivity purchaseFailActivity) {
    }

    @Override
    public void injectQuickQuestionsActivity(QuickQuestionsActivity quickQuestionsActivity) {
    }

    @Override
    public void injectRandomPracticeLinesActivity(
        RandomPracticeLinesActivity randomPracticeLinesActivity) {
    }

    @Override
    public void injectRandomPracticeWordActivity(
        RandomPracticeWordActivity randomPracticeWordActivity) {
    }

    @Override
    public void injectRecommendPremiumActivity(RecommendPremiumActivity recommendPremiumActivity) {
    }

    @Override
    public void injectRegularLessonsActivity(RegularLessonsActivity regularLessonsActivity) {
    }

    @Override
    public void injectRetainPurchaseActivity(RetainPurchaseActivity retainPurchaseActivity) {
    }

    @Override
    public void injectReviewLeagueChartsActivity(
        ReviewLeagueChartsActivity reviewLeagueChartsActivity) {
    }

    @Override
    public void injectRolePlayActivity(RolePlayActivity rolePlayActivity) {
    }

    @Override
    public void injectRolePlayHistoryActivity(RolePlayHistoryActivity rolePlayHistoryActivity) {
    }

    @Override
    public void injectRolePlaySavedActivity(RolePlaySavedActivity rolePlaySavedActivity) {
    }

    @Override
    public void injectSavedActivity(SavedActivity savedActivity) {
    }

    @Override
    public void injectScriptedDialogueActivity(ScriptedDialogueActivity scriptedDialogueActivity) {
    }

    @Override
    public void injectSelfTryPictureChatActivity(
        SelfTryPictureChatActivity selfTryPictureChatActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectSinglePreparationActivity(
        SinglePreparationActivity singlePreparationActivity) {
    }

    @Override
    public void injectStreakGeneralInfoActivity(
        StreakGeneralInfoActivity streakGeneralInfoActivity) {
    }

    @Override
    public void injectStreakHistoryActivity(StreakHistoryActivity streakHistoryActivity) {
    }

    @Override
    public void injectStreakLessonDetailActivity(
        StreakLessonDetailActivity streakLessonDetailActivity) {
    }

    @Override
    public void injectStreakPreparationActivity(
        StreakPreparationActivity streakPreparationActivity) {
    }

    @Override
    public void injectStudyPlanActivity(StudyPlanActivity studyPlanActivity) {
    }

    @Override
    public void injectStudyReminderActivity(StudyReminderActivity studyReminderActivity) {
    }

    @Override
    public void injectStyledTalkActivity(StyledTalkActivity styledTalkActivity) {
    }

    @Override
    public void injectTestPreparationActivity(TestPreparationActivity testPreparationActivity) {
    }

    @Override
    public void injectThemeLessonDetailActivity(
        ThemeLessonDetailActivity themeLessonDetailActivity) {
    }

    @Override
    public void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity) {
    }

    @Override
    public void injectTutorModeTalkActivity(TutorModeTalkActivity tutorModeTalkActivity) {
    }

    @Override
    public void injectTutorTalkHistoryActivity(TutorTalkHistoryActivity tutorTalkHistoryActivity) {
    }

    @Override
    public void injectTutorTalkSavedActivity(TutorTalkSavedActivity tutorTalkSavedActivity) {
    }

    @Override
    public void injectUnfamiliarLinesActivity(UnfamiliarLinesActivity unfamiliarLinesActivity) {
    }

    @Override
    public void injectUnfamiliarWordActivity(UnfamiliarWordActivity unfamiliarWordActivity) {
    }

    @Override
    public void injectVoiceTranslateActivity(VoiceTranslateActivity voiceTranslateActivity) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    @Override
    public void injectWhatInPicturesActivity(WhatInPicturesActivity whatInPicturesActivity) {
    }

    @Override
    public void injectWordLinesCollectActivity(WordLinesCollectActivity wordLinesCollectActivity) {
    }

    @Override
    public void injectWordsCollectActivity(WordsCollectActivity wordsCollectActivity) {
    }

    @Override
    public void injectWordsPracticeHistoryActivity(
        WordsPracticeHistoryActivity wordsPracticeHistoryActivity) {
    }

    @Override
    public void injectWordsPracticeRecordDetailActivity(
        WordsPracticeRecordDetailActivity wordsPracticeRecordDetailActivity) {
    }

    @Override
    public void injectWordsReviewKnowActivity(WordsReviewKnowActivity wordsReviewKnowActivity) {
    }

    @Override
    public void injectWordsSmartReviewActivity(WordsSmartReviewActivity wordsSmartReviewActivity) {
    }

    /**
     * Produces the factory that creates ViewModels for this activity. Each call builds a fresh key
     * map and a fresh ViewModelCBuilder, so nothing is cached here. The builder is parented on
     * this activity's retained component, so ViewModels created through it share that scope and
     * the root.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key map lists which ViewModel classes these providers cover. The builder is used to
      // create a ViewModel component, whose getHiltViewModelMap() holds the providers under the
      // same class names.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps each ViewModel class name to the Boolean its KeyModule provides. There are 31
      // entries, matching the builder's expected size; that size is only a hint, so a wrong number
      // costs resizing and nothing more. Keys are strings turned into class lookups by
      // LazyClassKeyMap. A class name listed twice would make build() throw
      // IllegalArgumentException. This key set must list exactly the same classes as
      // getHiltViewModelMap().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(31).put(LazyClassKeyProvider.com_solravan_ai_feature_tutor_AiTutorViewModel, AiTutorViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_analysis_AnalysisViewModel, AnalysisViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_streak_AudioPlayViewModel, AudioPlayViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_billing_BillingViewModel, BillingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_chat_setting_ChatSettingViewModel, ChatSettingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_chat_ChatViewModel, ChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_about_ContactUsViewModel, ContactUsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_home_tutor_CreateLessonViewModel, CreateLessonViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_earn_EarnBatteryViewModel, EarnBatteryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_GeneralViewModel, GeneralViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_invite_InviteViewModel, InviteViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_league_LeagueViewModel, LeagueViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_lesson_LessonViewModel, LessonViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_home_topic_LikeViewModel, LikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_pictures_PicturesViewModel, PicturesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_preferences_PreferencesViewModel, PreferencesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_preparation_PreparationNewViewModel, PreparationNewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_preparation_PreparationViewModel, PreparationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_notification_ReminderViewModel, ReminderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_review_ReviewViewModel, ReviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_home_topic_SavedDetailViewModel, SavedDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_streak_StreakViewModel, StreakViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_home_styled_StyledTalkViewModel, StyledTalkViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_role_SwitchRoleViewModel, SwitchRoleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_chat_TalkAboutViewModel, TalkAboutViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_audio_TextToAudioViewModel, TextToAudioViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_home_topic_TopicDetailViewModel, TopicDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_solravan_ai_feature_translate_TranslateViewModel, TranslateViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_common_foundation_web_WebViewViewModel, WebViewViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Each call returns a new, unconfigured ViewModelCBuilder. Callers must set both the
     * SavedStateHandle and the ViewModelLifecycle before build(), or build() throws.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Hands this activity component to the new fragment builder as parent, along with the retained
     * and root components it already holds.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views created through this builder get this activity as parent and no fragment ancestor.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the class-name strings used as keys in getViewModelKeys(). LazyClassKeyMap matches a
     * requested Class by its name, so each string must equal a ViewModel's fully qualified name
     * exactly. A misspelt name would leave that ViewModel out of the key set.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Field order here differs from the map's insertion order, and that does not matter. The map
       * builder reads each field by name, and only the string values affect lookups.
       */
      static String com_solravan_ai_feature_role_SwitchRoleViewModel = "com.solravan.ai.feature.role.SwitchRoleViewModel";

      static String com_solravan_ai_feature_chat_TalkAboutViewModel = "com.solravan.ai.feature.chat.TalkAboutViewModel";

      static String com_solravan_ai_feature_streak_StreakViewModel = "com.solravan.ai.feature.streak.StreakViewModel";

      static String com_common_foundation_web_WebViewViewModel = "com.common.foundation.web.WebViewViewModel";

      static String com_solravan_ai_feature_chat_setting_ChatSettingViewModel = "com.solravan.ai.feature.chat.setting.ChatSettingViewModel";

      static String com_solravan_ai_feature_chat_ChatViewModel = "com.solravan.ai.feature.chat.ChatViewModel";

      static String com_solravan_ai_feature_home_HomeViewModel = "com.solravan.ai.feature.home.HomeViewModel";

      static String com_solravan_ai_feature_preparation_PreparationViewModel = "com.solravan.ai.feature.preparation.PreparationViewModel";

      static String com_solravan_ai_feature_home_styled_StyledTalkViewModel = "com.solravan.ai.feature.home.styled.StyledTalkViewModel";

      static String com_solravan_ai_feature_invite_InviteViewModel = "com.solravan.ai.feature.invite.InviteViewModel";

      static String com_solravan_ai_feature_league_LeagueViewModel = "com.solravan.ai.feature.league.LeagueViewModel";

      static String com_solravan_ai_feature_preparation_PreparationNewViewModel = "com.solravan.ai.feature.preparation.PreparationNewViewModel";

      static String com_solravan_ai_feature_preferences_PreferencesViewModel = "com.solravan.ai.feature.preferences.PreferencesViewModel";

      static String com_solravan_ai_feature_GeneralViewModel = "com.solravan.ai.feature.GeneralViewModel";

      static String com_solravan_ai_feature_tutor_AiTutorViewModel = "com.solravan.ai.feature.tutor.AiTutorViewModel";

      static String com_solravan_ai_feature_notification_ReminderViewModel = "com.solravan.ai.feature.notification.ReminderViewModel";

      static String com_solravan_ai_feature_lesson_LessonViewModel = "com.solravan.ai.feature.lesson.LessonViewModel";

      static String com_solravan_ai_feature_audio_TextToAudioViewModel = "com.solravan.ai.feature.audio.TextToAudioViewModel";

      static String com_solravan_ai_feature_pictures_PicturesViewModel = "com.solravan.ai.feature.pictures.PicturesViewModel";

      static String com_solravan_ai_feature_earn_EarnBatteryViewModel = "com.solravan.ai.feature.earn.EarnBatteryViewModel";

      static String com_solravan_ai_feature_home_tutor_CreateLessonViewModel = "com.solravan.ai.feature.home.tutor.CreateLessonViewModel";

      static String com_solravan_ai_feature_review_ReviewViewModel = "com.solravan.ai.feature.review.ReviewViewModel";

      static String com_solravan_ai_feature_billing_BillingViewModel = "com.solravan.ai.feature.billing.BillingViewModel";

      static String com_solravan_ai_feature_about_ContactUsViewModel = "com.solravan.ai.feature.about.ContactUsViewModel";

      static String com_solravan_ai_feature_home_topic_LikeViewModel = "com.solravan.ai.feature.home.topic.LikeViewModel";

      static String com_solravan_ai_feature_analysis_AnalysisViewModel = "com.solravan.ai.feature.analysis.AnalysisViewModel";

      static String com_solravan_ai_feature_translate_TranslateViewModel = "com.solravan.ai.feature.translate.TranslateViewModel";

      static String com_solravan_ai_feature_login_LoginViewModel = "com.solravan.ai.feature.login.LoginViewModel";

      static String com_solravan_ai_feature_home_topic_SavedDetailViewModel = "com.solravan.ai.feature.home.topic.SavedDetailViewModel";

      static String com_solravan_ai_feature_streak_AudioPlayViewModel = "com.solravan.ai.feature.streak.AudioPlayViewModel";

      static String com_solravan_ai_feature_home_topic_TopicDetailViewModel = "com.solravan.ai.feature.home.topic.TopicDetailViewModel";

      @KeepFieldType
      SwitchRoleViewModel switchRoleViewModel;

      @KeepFieldType
      TalkAboutViewModel talkAboutViewModel;

      @KeepFieldType
      StreakViewModel streakViewModel;

      @KeepFieldType
      WebViewViewModel webViewViewModel;

      @KeepFieldType
      ChatSettingViewModel chatSettingViewModel;

      @KeepFieldType
      ChatViewModel chatViewModel;

      @KeepFieldType
      HomeViewModel homeViewModel;

      @KeepFieldType
      PreparationViewModel preparationViewModel;

      @KeepFieldType
      StyledTalkViewModel styledTalkViewModel;

      @KeepFieldType
      InviteViewModel inviteViewModel;

      @KeepFieldType
      LeagueViewModel leagueViewModel;

      @KeepFieldType
      PreparationNewViewModel preparationNewViewModel;

      @KeepFieldType
      PreferencesViewModel preferencesViewModel;

      @KeepFieldType
      GeneralViewModel generalViewModel;

      @KeepFieldType
      AiTutorViewModel aiTutorViewModel;

      @KeepFieldType
      ReminderViewModel reminderViewModel;

      @KeepFieldType
      LessonViewModel lessonViewModel;

      @KeepFieldType
      TextToAudioViewModel textToAudioViewModel;

      @KeepFieldType
      PicturesViewModel picturesViewModel;

      @KeepFieldType
      EarnBatteryViewModel earnBatteryViewModel;

      @KeepFieldType
      CreateLessonViewModel createLessonViewModel;

      @KeepFieldType
      ReviewViewModel reviewViewModel;

      @KeepFieldType
      BillingViewModel billingViewModel;

      @KeepFieldType
      ContactUsViewModel contactUsViewModel;

      @KeepFieldType
      LikeViewModel likeViewModel;

      @KeepFieldType
      AnalysisViewModel analysisViewModel;

      @KeepFieldType
      TranslateViewModel translateViewModel;

      @KeepFieldType
      LoginViewModel loginViewModel;

      @KeepFieldType
      SavedDetailViewModel savedDetailViewModel;

      @KeepFieldType
      AudioPlayViewModel audioPlayViewModel;

      @KeepFieldType
      TopicDetailViewModel topicDetailViewModel;
    }
  }

  // Per-fragment component. It adds no providers. ViewModel requests go through the activity's
  // factory, and views inside the fragment get a component that also records this fragment as an
  // ancestor.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to ViewWithFragmentCBuilder so that views inside this fragment record
     * it as their fragment ancestor.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * This and the two inject methods below have empty bodies, so injecting these fragments sets
     * nothing on them.
     */
    @Override
    public void injectAiTutorFragment(AiTutorFragment aiTutorFragment) {
    }

    @Override
    public void injectBaseLessonFragment(BaseLessonFragment baseLessonFragment) {
    }

    @Override
    public void injectRolePlayListFragment(RolePlayListFragment rolePlayListFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments delegate to their activity's factory, so a fragment resolves ViewModels against
      // the same 31 keys and providers as its host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component and all three ancestors, giving the view component the full
      // chain from fragment to root.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Per-ViewModel component. It holds one provider per ViewModel class and helper methods that
  // build repositories on demand. Every repository is new on each call but wraps the root's single
  // ApiService. Each ViewModel is constructed and then has a GeneralRepository set on it through
  // BaseViewModel_MembersInjector.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 31 provider fields is assigned exactly once, in the constructor, and never
     * reassigned. Every map built by one ViewModelCImpl therefore points at the same 31 provider
     * objects.
     */
    private Provider<AiTutorViewModel> aiTutorViewModelProvider;

    private Provider<AnalysisViewModel> analysisViewModelProvider;

    private Provider<AudioPlayViewModel> audioPlayViewModelProvider;

    private Provider<BillingViewModel> billingViewModelProvider;

    private Provider<ChatSettingViewModel> chatSettingViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ContactUsViewModel> contactUsViewModelProvider;

    private Provider<CreateLessonViewModel> createLessonViewModelProvider;

    private Provider<EarnBatteryViewModel> earnBatteryViewModelProvider;

    private Provider<GeneralViewModel> generalViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<LeagueViewModel> leagueViewModelProvider;

    private Provider<LessonViewModel> lessonViewModelProvider;

    private Provider<LikeViewModel> likeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<PicturesViewModel> picturesViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<PreparationNewViewModel> preparationNewViewModelProvider;

    private Provider<PreparationViewModel> preparationViewModelProvider;

    private Provider<ReminderViewModel> reminderViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private Provider<SavedDetailViewModel> savedDetailViewModelProvider;

    private Provider<StreakViewModel> streakViewModelProvider;

    private Provider<StyledTalkViewModel> styledTalkViewModelProvider;

    private Provider<SwitchRoleViewModel> switchRoleViewModelProvider;

    private Provider<TalkAboutViewModel> talkAboutViewModelProvider;

    private Provider<TextToAudioViewModel> textToAudioViewModelProvider;

    private Provider<TopicDetailViewModel> topicDetailViewModelProvider;

    private Provider<TranslateViewModel> translateViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Both initialize calls must finish before getHiltViewModelMap() is used, because that map
      // reads all 31 provider fields. A field left null would make ImmutableMap's builder throw
      // NullPointerException. initialize assigns ids 0–24 and initialize2 assigns ids 25–30. A new
      // ViewModel needs the next unused id, a case in SwitchingProvider, and an entry in both maps
      // and both LazyClassKeyProvider classes.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each repository helper below works the same way: it fetches the root's cached ApiService and
     * wraps it in a brand-new repository. For example, building an AiTutorViewModel constructs
     * three repositories (AI tutor, chat and general), which means three get() calls on the same
     * cached ApiService provider.
     */
    private AiTutorRepository aiTutorRepository() {
      return new AiTutorRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Used by four ViewModels: ids 0, 5, 14 and 16, that is AiTutor, Chat, Like and Pictures. Each
     * of them receives its own ChatRepository instance.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Called once by every inject method below, so this is the one repository type that all 31
     * ViewModels receive through member injection.
     */
    private GeneralRepository generalRepository() {
      return new GeneralRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private AnalysisRepository analysisRepository() {
      return new AnalysisRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Used by ids 2 and 23, AudioPlayViewModel and StreakViewModel. The two do not share an
     * instance.
     */
    private StreakRepository streakRepository() {
      return new StreakRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private BillingRepository billingRepository() {
      return new BillingRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Only ChatViewModel, id 5, uses this repository.
     */
    private VoiceEvaluateRepository voiceEvaluateRepository() {
      return new VoiceEvaluateRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private ContactUsRepository contactUsRepository() {
      return new ContactUsRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private CreateLessonRepository createLessonRepository() {
      return new CreateLessonRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private EarnBatteryRepository earnBatteryRepository() {
      return new EarnBatteryRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private HomeRepository homeRepository() {
      return new HomeRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private InviteRepository inviteRepository() {
      return new InviteRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private LeagueRepository leagueRepository() {
      return new LeagueRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private LessonRepository lessonRepository() {
      return new LessonRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Used by LikeViewModel and SavedDetailViewModel, ids 14 and 22, each with a separate
     * instance.
     */
    private LikeRepository likeRepository() {
      return new LikeRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private LoginRepository loginRepository() {
      return new LoginRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private PicturesViewRepository picturesViewRepository() {
      return new PicturesViewRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private PreferencesRepository preferencesRepository() {
      return new PreferencesRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private PreparationNewRepository preparationNewRepository() {
      return new PreparationNewRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private PreparationRepository preparationRepository() {
      return new PreparationRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private ReminderRepository reminderRepository() {
      return new ReminderRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private ReviewRepository reviewRepository() {
      return new ReviewRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private StyledTalkRepository styledTalkRepository() {
      return new StyledTalkRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private SwitchRoleRepository switchRoleRepository() {
      return new SwitchRoleRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private TalkAboutRepository talkAboutRepository() {
      return new TalkAboutRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private TextToAudioRepository textToAudioRepository() {
      return new TextToAudioRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private TopicDetailRepository topicDetailRepository() {
      return new TopicDetailRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private TranslateRepository translateRepository() {
      return new TranslateRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Feeds only WebViewViewModel, id 29, which is the one ViewModel here from the
     * com.common.foundation package.
     */
    private WebViewRepository webViewRepository() {
      return new WebViewRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Assigns ids 0 to 24 in the alphabetical order of the ViewModel names. Creating a
     * SwitchingProvider only stores its four arguments, and no repository or ViewModel is touched
     * until get().
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id is the only thing that tells one provider from another: it is the case label that
      // SwitchingProvider.get() will run. For example, aiTutorViewModelProvider.get() runs case 0
      // and returns an AiTutorViewModel.
      this.aiTutorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.analysisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.audioPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contactUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.createLessonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.earnBatteryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.generalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.inviteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.leagueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.lessonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.likeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.picturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.preferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.preparationNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.preparationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.reminderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.savedDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.streakViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.styledTalkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These continue the numbering from the first method, 25 to 30. The ids must stay unique
      // across both methods.
      this.switchRoleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.talkAboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.textToAudioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.translateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.topicDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    /**
     * Member injection after construction. The ViewModel already exists, and this sets a newly
     * made GeneralRepository on it before returning the same instance. Code inside the ViewModel's
     * constructor therefore runs before this repository has been set.
     */
    private AiTutorViewModel injectAiTutorViewModel(AiTutorViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    /**
     * The remaining inject methods repeat the same single step for their own class. They differ
     * only in parameter type, and each returns the instance it received.
     */
    private AnalysisViewModel injectAnalysisViewModel(AnalysisViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private AudioPlayViewModel injectAudioPlayViewModel(AudioPlayViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private BillingViewModel injectBillingViewModel(BillingViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private ChatSettingViewModel injectChatSettingViewModel(ChatSettingViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private ChatViewModel injectChatViewModel(ChatViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private ContactUsViewModel injectContactUsViewModel(ContactUsViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private CreateLessonViewModel injectCreateLessonViewModel(CreateLessonViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private EarnBatteryViewModel injectEarnBatteryViewModel(EarnBatteryViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private GeneralViewModel injectGeneralViewModel(GeneralViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private InviteViewModel injectInviteViewModel(InviteViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private LeagueViewModel injectLeagueViewModel(LeagueViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private LessonViewModel injectLessonViewModel(LessonViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private LikeViewModel injectLikeViewModel(LikeViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private PicturesViewModel injectPicturesViewModel(PicturesViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private PreferencesViewModel injectPreferencesViewModel(PreferencesViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private PreparationNewViewModel injectPreparationNewViewModel(PreparationNewViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private PreparationViewModel injectPreparationViewModel(PreparationViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private ReminderViewModel injectReminderViewModel(ReminderViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private ReviewViewModel injectReviewViewModel(ReviewViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private SavedDetailViewModel injectSavedDetailViewModel(SavedDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private StreakViewModel injectStreakViewModel(StreakViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private StyledTalkViewModel injectStyledTalkViewModel(StyledTalkViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private SwitchRoleViewModel injectSwitchRoleViewModel(SwitchRoleViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private TalkAboutViewModel injectTalkAboutViewModel(TalkAboutViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private TextToAudioViewModel injectTextToAudioViewModel(TextToAudioViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private TopicDetailViewModel injectTopicDetailViewModel(TopicDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private TranslateViewModel injectTranslateViewModel(TranslateViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    private WebViewViewModel injectWebViewViewModel(WebViewViewModel instance) {
      BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepository());
      return instance;
    }

    /**
     * A fresh LazyClassKeyMap is built on every call from the current provider fields, so repeated
     * calls return equal but distinct map objects.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The provider map for the same 31 class names as getViewModelKeys(). The raw Provider cast
      // drops each provider's specific type parameter so that all of them fit one map of
      // Provider<ViewModel>. Map lookups hand back the unmemoized providers, so each get() through
      // this map builds a new ViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(31).put(LazyClassKeyProvider.com_solravan_ai_feature_tutor_AiTutorViewModel, ((Provider) aiTutorViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_analysis_AnalysisViewModel, ((Provider) analysisViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_streak_AudioPlayViewModel, ((Provider) audioPlayViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_billing_BillingViewModel, ((Provider) billingViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_chat_setting_ChatSettingViewModel, ((Provider) chatSettingViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_chat_ChatViewModel, ((Provider) chatViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_about_ContactUsViewModel, ((Provider) contactUsViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_home_tutor_CreateLessonViewModel, ((Provider) createLessonViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_earn_EarnBatteryViewModel, ((Provider) earnBatteryViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_GeneralViewModel, ((Provider) generalViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_invite_InviteViewModel, ((Provider) inviteViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_league_LeagueViewModel, ((Provider) leagueViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_lesson_LessonViewModel, ((Provider) lessonViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_home_topic_LikeViewModel, ((Provider) likeViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_pictures_PicturesViewModel, ((Provider) picturesViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_preferences_PreferencesViewModel, ((Provider) preferencesViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_preparation_PreparationNewViewModel, ((Provider) preparationNewViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_preparation_PreparationViewModel, ((Provider) preparationViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_notification_ReminderViewModel, ((Provider) reminderViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_review_ReviewViewModel, ((Provider) reviewViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_home_topic_SavedDetailViewModel, ((Provider) savedDetailViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_streak_StreakViewModel, ((Provider) streakViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_home_styled_StyledTalkViewModel, ((Provider) styledTalkViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_role_SwitchRoleViewModel, ((Provider) switchRoleViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_chat_TalkAboutViewModel, ((Provider) talkAboutViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_audio_TextToAudioViewModel, ((Provider) textToAudioViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_home_topic_TopicDetailViewModel, ((Provider) topicDetailViewModelProvider)).put(LazyClassKeyProvider.com_solravan_ai_feature_translate_TranslateViewModel, ((Provider) translateViewModelProvider)).put(LazyClassKeyProvider.com_common_foundation_web_WebViewViewModel, ((Provider) webViewViewModelProvider)).build());
    }

    /**
     * Returns an empty immutable map, so a lookup for an assisted factory finds none for any
     * class.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A second, separate copy of the class-name table used by the provider map in this component.
     * It must list the same 31 names as the table in ActivityCImpl, or the key set and the
     * provider map will disagree.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_solravan_ai_feature_role_SwitchRoleViewModel = "com.solravan.ai.feature.role.SwitchRoleViewModel";

      static String com_solravan_ai_feature_chat_TalkAboutViewModel = "com.solravan.ai.feature.chat.TalkAboutViewModel";

      static String com_solravan_ai_feature_streak_StreakViewModel = "com.solravan.ai.feature.streak.StreakViewModel";

      static String com_common_foundation_web_WebViewViewModel = "com.common.foundation.web.WebViewViewModel";

      static String com_solravan_ai_feature_chat_setting_ChatSettingViewModel = "com.solravan.ai.feature.chat.setting.ChatSettingViewModel";

      static String com_solravan_ai_feature_chat_ChatViewModel = "com.solravan.ai.feature.chat.ChatViewModel";

      static String com_solravan_ai_feature_home_HomeViewModel = "com.solravan.ai.feature.home.HomeViewModel";

      static String com_solravan_ai_feature_preparation_PreparationViewModel = "com.solravan.ai.feature.preparation.PreparationViewModel";

      static String com_solravan_ai_feature_home_styled_StyledTalkViewModel = "com.solravan.ai.feature.home.styled.StyledTalkViewModel";

      static String com_solravan_ai_feature_invite_InviteViewModel = "com.solravan.ai.feature.invite.InviteViewModel";

      static String com_solravan_ai_feature_league_LeagueViewModel = "com.solravan.ai.feature.league.LeagueViewModel";

      static String com_solravan_ai_feature_preparation_PreparationNewViewModel = "com.solravan.ai.feature.preparation.PreparationNewViewModel";

      static String com_solravan_ai_feature_preferences_PreferencesViewModel = "com.solravan.ai.feature.preferences.PreferencesViewModel";

      static String com_solravan_ai_feature_GeneralViewModel = "com.solravan.ai.feature.GeneralViewModel";

      static String com_solravan_ai_feature_tutor_AiTutorViewModel = "com.solravan.ai.feature.tutor.AiTutorViewModel";

      static String com_solravan_ai_feature_notification_ReminderViewModel = "com.solravan.ai.feature.notification.ReminderViewModel";

      static String com_solravan_ai_feature_lesson_LessonViewModel = "com.solravan.ai.feature.lesson.LessonViewModel";

      static String com_solravan_ai_feature_audio_TextToAudioViewModel = "com.solravan.ai.feature.audio.TextToAudioViewModel";

      static String com_solravan_ai_feature_pictures_PicturesViewModel = "com.solravan.ai.feature.pictures.PicturesViewModel";

      static String com_solravan_ai_feature_earn_EarnBatteryViewModel = "com.solravan.ai.feature.earn.EarnBatteryViewModel";

      static String com_solravan_ai_feature_home_tutor_CreateLessonViewModel = "com.solravan.ai.feature.home.tutor.CreateLessonViewModel";

      static String com_solravan_ai_feature_review_ReviewViewModel = "com.solravan.ai.feature.review.ReviewViewModel";

      static String com_solravan_ai_feature_billing_BillingViewModel = "com.solravan.ai.feature.billing.BillingViewModel";

      static String com_solravan_ai_feature_about_ContactUsViewModel = "com.solravan.ai.feature.about.ContactUsViewModel";

      static String com_solravan_ai_feature_home_topic_LikeViewModel = "com.solravan.ai.feature.home.topic.LikeViewModel";

      static String com_solravan_ai_feature_analysis_AnalysisViewModel = "com.solravan.ai.feature.analysis.AnalysisViewModel";

      static String com_solravan_ai_feature_translate_TranslateViewModel = "com.solravan.ai.feature.translate.TranslateViewModel";

      static String com_solravan_ai_feature_login_LoginViewModel = "com.solravan.ai.feature.login.LoginViewModel";

      static String com_solravan_ai_feature_home_topic_SavedDetailViewModel = "com.solravan.ai.feature.home.topic.SavedDetailViewModel";

      static String com_solravan_ai_feature_streak_AudioPlayViewModel = "com.solravan.ai.feature.streak.AudioPlayViewModel";

      static String com_solravan_ai_feature_home_topic_TopicDetailViewModel = "com.solravan.ai.feature.home.topic.TopicDetailViewModel";

      @KeepFieldType
      SwitchRoleViewModel switchRoleViewModel;

      @KeepFieldType
      TalkAboutViewModel talkAboutViewModel;

      @KeepFieldType
      StreakViewModel streakViewModel;

      @KeepFieldType
      WebViewViewModel webViewViewModel;

      @KeepFieldType
      ChatSettingViewModel chatSettingViewModel;

      @KeepFieldType
      ChatViewModel chatViewModel;

      @KeepFieldType
      HomeViewModel homeViewModel;

      @KeepFieldType
      PreparationViewModel preparationViewModel;

      @KeepFieldType
      StyledTalkViewModel styledTalkViewModel;

      @KeepFieldType
      InviteViewModel inviteViewModel;

      @KeepFieldType
      LeagueViewModel leagueViewModel;

      @KeepFieldType
      PreparationNewViewModel preparationNewViewModel;

      @KeepFieldType
      PreferencesViewModel preferencesViewModel;

      @KeepFieldType
      GeneralViewModel generalViewModel;

      @KeepFieldType
      AiTutorViewModel aiTutorViewModel;

      @KeepFieldType
      ReminderViewModel reminderViewModel;

      @KeepFieldType
      LessonViewModel lessonViewModel;

      @KeepFieldType
      TextToAudioViewModel textToAudioViewModel;

      @KeepFieldType
      PicturesViewModel picturesViewModel;

      @KeepFieldType
      EarnBatteryViewModel earnBatteryViewModel;

      @KeepFieldType
      CreateLessonViewModel createLessonViewModel;

      @KeepFieldType
      ReviewViewModel reviewViewModel;

      @KeepFieldType
      BillingViewModel billingViewModel;

      @KeepFieldType
      ContactUsViewModel contactUsViewModel;

      @KeepFieldType
      LikeViewModel likeViewModel;

      @KeepFieldType
      AnalysisViewModel analysisViewModel;

      @KeepFieldType
      TranslateViewModel translateViewModel;

      @KeepFieldType
      LoginViewModel loginViewModel;

      @KeepFieldType
      SavedDetailViewModel savedDetailViewModel;

      @KeepFieldType
      AudioPlayViewModel audioPlayViewModel;

      @KeepFieldType
      TopicDetailViewModel topicDetailViewModel;
    }

    /**
     * Builds the 31 ViewModels by id 0–30. Each id must match one field assignment in initialize
     * or initialize2, and that field's type must match what the case returns. The unchecked cast
     * to T relies entirely on this pairing.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back references read by get(): singletonCImpl for the shared LocalChatRepository, and
       * viewModelCImpl for the repository helpers and inject methods.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. It selects the switch case that get() runs.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Every call builds a new ViewModel together with new repositories, and nothing is kept
       * between calls. Two get() calls on one provider therefore return two objects with separate
       * repositories but the same ApiService.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // One class serves all 31 ViewModels by branching on the id here, instead of one provider
        // class per ViewModel.
        switch (id) {
          case 0: // com.solravan.ai.feature.tutor.AiTutorViewModel 
          // Arguments are evaluated left to right: aiTutorRepository() and then chatRepository(),
          // each calling provideApiServiceProvider.get(). The first such call on this root creates
          // the ApiService, and later calls return it. The finished object then passes through
          // injectAiTutorViewModel.
          return (T) viewModelCImpl.injectAiTutorViewModel(AiTutorViewModel_Factory.newInstance(viewModelCImpl.aiTutorRepository(), viewModelCImpl.chatRepository()));

          case 1: // com.solravan.ai.feature.analysis.AnalysisViewModel 
          return (T) viewModelCImpl.injectAnalysisViewModel(AnalysisViewModel_Factory.newInstance(viewModelCImpl.analysisRepository()));

          case 2: // com.solravan.ai.feature.streak.AudioPlayViewModel 
          return (T) viewModelCImpl.injectAudioPlayViewModel(AudioPlayViewModel_Factory.newInstance(viewModelCImpl.streakRepository()));

          case 3: // com.solravan.ai.feature.billing.BillingViewModel 
          return (T) viewModelCImpl.injectBillingViewModel(BillingViewModel_Factory.newInstance(viewModelCImpl.billingRepository()));

          case 4: // com.solravan.ai.feature.chat.setting.ChatSettingViewModel 
          // The only argument comes from the root's cached provider, so all ChatSettingViewModel
          // instances share one LocalChatRepository. The first request for that repository
          // anywhere also causes the AppDatabase and its DAO to be created.
          return (T) viewModelCImpl.injectChatSettingViewModel(ChatSettingViewModel_Factory.newInstance(singletonCImpl.localChatRepositoryProvider.get()));

          case 5: // com.solravan.ai.feature.chat.ChatViewModel 
          // Mixes scopes: a new ChatRepository and a new VoiceEvaluateRepository, plus the root's
          // shared LocalChatRepository. That local repository is the same object in every
          // ChatViewModel and ChatSettingViewModel built from this root.
          return (T) viewModelCImpl.injectChatViewModel(ChatViewModel_Factory.newInstance(viewModelCImpl.chatRepository(), singletonCImpl.localChatRepositoryProvider.get(), viewModelCImpl.voiceEvaluateRepository()));

          case 6: // com.solravan.ai.feature.about.ContactUsViewModel 
          return (T) viewModelCImpl.injectContactUsViewModel(ContactUsViewModel_Factory.newInstance(viewModelCImpl.contactUsRepository()));

          case 7: // com.solravan.ai.feature.home.tutor.CreateLessonViewModel 
          return (T) viewModelCImpl.injectCreateLessonViewModel(CreateLessonViewModel_Factory.newInstance(viewModelCImpl.createLessonRepository()));

          case 8: // com.solravan.ai.feature.earn.EarnBatteryViewModel 
          return (T) viewModelCImpl.injectEarnBatteryViewModel(EarnBatteryViewModel_Factory.newInstance(viewModelCImpl.earnBatteryRepository()));

          case 9: // com.solravan.ai.feature.GeneralViewModel 
          // GeneralViewModel's constructor receives one GeneralRepository. injectGeneralViewModel
          // then sets a second, separately created one, so the two references it is given are
          // different objects.
          return (T) viewModelCImpl.injectGeneralViewModel(GeneralViewModel_Factory.newInstance(viewModelCImpl.generalRepository()));

          case 10: // com.solravan.ai.feature.home.HomeViewModel 
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(viewModelCImpl.homeRepository()));

          case 11: // com.solravan.ai.feature.invite.InviteViewModel 
          return (T) viewModelCImpl.injectInviteViewModel(InviteViewModel_Factory.newInstance(viewModelCImpl.inviteRepository()));

          case 12: // com.solravan.ai.feature.league.LeagueViewModel 
          return (T) viewModelCImpl.injectLeagueViewModel(LeagueViewModel_Factory.newInstance(viewModelCImpl.leagueRepository()));

          case 13: // com.solravan.ai.feature.lesson.LessonViewModel 
          return (T) viewModelCImpl.injectLessonViewModel(LessonViewModel_Factory.newInstance(viewModelCImpl.lessonRepository()));

          case 14: // com.solravan.ai.feature.home.topic.LikeViewModel 
          // The chat repository comes first and the like repository second. newInstance parameters
          // are positional, so this order must match LikeViewModel_Factory.newInstance.
          return (T) viewModelCImpl.injectLikeViewModel(LikeViewModel_Factory.newInstance(viewModelCImpl.chatRepository(), viewModelCImpl.likeRepository()));

          case 15: // com.solravan.ai.feature.login.LoginViewModel 
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(viewModelCImpl.loginRepository()));

          case 16: // com.solravan.ai.feature.pictures.PicturesViewModel 
          // The picture repository comes first and the chat repository second, matching the
          // parameter order of PicturesViewModel_Factory.newInstance.
          return (T) viewModelCImpl.injectPicturesViewModel(PicturesViewModel_Factory.newInstance(viewModelCImpl.picturesViewRepository(), viewModelCImpl.chatRepository()));

          case 17: // com.solravan.ai.feature.preferences.PreferencesViewModel 
          return (T) viewModelCImpl.injectPreferencesViewModel(PreferencesViewModel_Factory.newInstance(viewModelCImpl.preferencesRepository()));

          case 18: // com.solravan.ai.feature.preparation.PreparationNewViewModel 
          return (T) viewModelCImpl.injectPreparationNewViewModel(PreparationNewViewModel_Factory.newInstance(viewModelCImpl.preparationNewRepository()));

          case 19: // com.solravan.ai.feature.preparation.PreparationViewModel 
          return (T) viewModelCImpl.injectPreparationViewModel(PreparationViewModel_Factory.newInstance(viewModelCImpl.preparationRepository()));

          case 20: // com.solravan.ai.feature.notification.ReminderViewModel 
          return (T) viewModelCImpl.injectReminderViewModel(ReminderViewModel_Factory.newInstance(viewModelCImpl.reminderRepository()));

          case 21: // com.solravan.ai.feature.review.ReviewViewModel 
          return (T) viewModelCImpl.injectReviewViewModel(ReviewViewModel_Factory.newInstance(viewModelCImpl.reviewRepository()));

          case 22: // com.solravan.ai.feature.home.topic.SavedDetailViewModel 
          // Built from the like repository type rather than a type of its own, but it still gets
          // an instance separate from any LikeViewModel's.
          return (T) viewModelCImpl.injectSavedDetailViewModel(SavedDetailViewModel_Factory.newInstance(viewModelCImpl.likeRepository()));

          case 23: // com.solravan.ai.feature.streak.StreakViewModel 
          return (T) viewModelCImpl.injectStreakViewModel(StreakViewModel_Factory.newInstance(viewModelCImpl.streakRepository()));

          case 24: // com.solravan.ai.feature.home.styled.StyledTalkViewModel 
          return (T) viewModelCImpl.injectStyledTalkViewModel(StyledTalkViewModel_Factory.newInstance(viewModelCImpl.styledTalkRepository()));

          case 25: // com.solravan.ai.feature.role.SwitchRoleViewModel 
          return (T) viewModelCImpl.injectSwitchRoleViewModel(SwitchRoleViewModel_Factory.newInstance(viewModelCImpl.switchRoleRepository()));

          case 26: // com.solravan.ai.feature.chat.TalkAboutViewModel 
          return (T) viewModelCImpl.injectTalkAboutViewModel(TalkAboutViewModel_Factory.newInstance(viewModelCImpl.talkAboutRepository()));

          case 27: // com.solravan.ai.feature.audio.TextToAudioViewModel 
          return (T) viewModelCImpl.injectTextToAudioViewModel(TextToAudioViewModel_Factory.newInstance(viewModelCImpl.textToAudioRepository()));

          case 28: // com.solravan.ai.feature.translate.TranslateViewModel 
          return (T) viewModelCImpl.injectTranslateViewModel(TranslateViewModel_Factory.newInstance(viewModelCImpl.translateRepository()));

          case 29: // com.common.foundation.web.WebViewViewModel 
          return (T) viewModelCImpl.injectWebViewViewModel(WebViewViewModel_Factory.newInstance(viewModelCImpl.webViewRepository()));

          case 30: // com.solravan.ai.feature.home.topic.TopicDetailViewModel 
          // Id 30 comes last although TopicDetailViewModel sorts before Translate and WebView in
          // the maps. The ids follow the assignment order in initialize2, not the map or field
          // order.
          return (T) viewModelCImpl.injectTopicDetailViewModel(TopicDetailViewModel_Factory.newInstance(viewModelCImpl.topicDetailRepository()));

          // Reached only if a provider was created with an id outside 0–30.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Parents every ActivityCImpl built from it and, through ActivityCImpl's factory, every
  // ViewModel component created for those activities. It caches one ActivityRetainedLifecycle and
  // otherwise only creates activity builders.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to the activity builders and to the lifecycle provider, so that
     * children receive this retained component as their parent.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this component
     * returns the same object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor, so the provider exists before any caller can reach
      // getActivityRetainedLifecycle().
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck delays creation until the first get() and then caches the result. It locks, so
      // concurrent first calls still produce one object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call starts a new activity builder. Activities built from it share this retained
      // component's cached lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists here, and any other id ends in AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the Hilt lifecycle module's static provider method. Caching happens in
          // the DoubleCheck wrapper, not here, so each direct call to this get() would return
          // whatever that method creates afresh.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-service component. It declares no providers or inject methods and keeps only the root
  // reference.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. It owns the three modules and three cached providers that every other
  // component reaches through its singletonCImpl field. It also creates the retained-activity and
  // service builders.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * The module fields are kept so provider cases can pass the very module objects chosen in
     * Builder.build() to the module factory methods.
     */
    private final NetWorkModule netWorkModule;

    private final DatabaseModule databaseModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached ApiService, read by every repository helper in ViewModelCImpl.
     */
    private Provider<ApiService> provideApiServiceProvider;

    /**
     * Cached LocalChatRepository, read by the ChatSettingViewModel and ChatViewModel cases.
     */
    private Provider<LocalChatRepository> localChatRepositoryProvider;

    /**
     * Cached AppDatabase. In this code it is read only through chatMessageDao().
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, NetWorkModule netWorkModuleParam) {
      this.netWorkModule = netWorkModuleParam;
      this.databaseModule = databaseModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // All fields, modules and providers alike, are set before the constructor returns. No
      // provider runs until a later get(), so none of these fields is read while still null.
      initialize(applicationContextModuleParam, databaseModuleParam, netWorkModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final NetWorkModule netWorkModuleParam) {
      // Ids are not in assignment order: 2 for the database is assigned before 1 for the local
      // chat repository. Only the pairing of field and id matters, because get() reads the other
      // fields when it runs, not here.
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 0));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 2));
      // Its case reads provideAppDatabaseProvider through chatMessageDao(), so building the
      // LocalChatRepository first creates or reuses the AppDatabase.
      this.localChatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalChatRepository>(singletonCImpl, 1));
    }

    /**
     * Empty body, so injecting the App sets nothing on it.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty set, so no value is contributed for this Hilt setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and the caller must provide a SavedStateHandleHolder
      // before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a component parented directly on the root, with no retained or activity scope
      // between them.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Not cached itself: each call asks the module for a DAO from the cached AppDatabase. Its only
     * caller is provider case 1, which is wrapped in DoubleCheck, so one DAO is requested per root
     * in practice.
     */
    private ChatMessageDao chatMessageDao() {
      return DatabaseModule_ProvidePlantDaoFactory.providePlantDao(databaseModule, provideAppDatabaseProvider.get());
    }

    /**
     * Root-level dispatcher for ids 0 to 2. Each instance is reached only through its DoubleCheck
     * wrapper, so its get() runs at most once per root for each id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.common.foundation.net.ApiService 
          // Passes the NetWorkModule chosen in build(). Whatever that module's method returns
          // becomes the single ApiService for this root.
          return (T) NetWorkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.netWorkModule);

          case 1: // com.solravan.ai.data.db.LocalChatRepository 
          // Constructed directly with the DAO. Building it creates the AppDatabase first if
          // nothing has requested it yet.
          return (T) new LocalChatRepository(singletonCImpl.chatMessageDao());

          case 2: // com.solravan.ai.data.db.AppDatabase 
          // Needs the application Context, taken from the required ApplicationContextModule. This
          // is why build() insists on that module.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Ids other than 0, 1 and 2 are never assigned in initialize, so reaching this branch
          // means a provider's id and the cases disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds a retained-activity component under this root. The SavedStateHandleHolder must be
  // supplied before build().
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException here, not later at build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if the holder was never supplied.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds a service component and requires the Service instance before build().
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service throws NullPointerException immediately, and a repeated call replaces the
      // earlier value.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }
}
