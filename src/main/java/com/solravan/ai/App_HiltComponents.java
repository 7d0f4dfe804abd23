/*
 * Declares the dependency-injection component tree for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC as its children. ActivityC and ViewModelC sit under the retained
 * component, and fragment, view and view-with-fragment components sit below the activity
 * component. A parent learns of each child only through a small builder module that lists the
 * child as a subcomponent and binds the child's Builder to the matching Hilt builder interface;
 * the Hilt component managers then fetch that builder through the entry-point interfaces the
 * parent implements. Components are built top-down, so a child exists only inside a live parent
 * and sees every binding the parent sees. Activities and fragments get inject methods from the
 * injector interfaces their component implements, and view models depend on key and binds modules
 * split across two levels.
 */
package com.solravan.ai;

import com.common.foundation.net.di.NetWorkModule;
import com.common.foundation.web.WebViewActivity_GeneratedInjector;
import com.common.foundation.web.WebViewViewModel_HiltModules;
import com.solravan.ai.data.db.di.DatabaseModule;
import com.solravan.ai.feature.AbsSavedActivity_GeneratedInjector;
import com.solravan.ai.feature.GeneralViewModel_HiltModules;
import com.solravan.ai.feature.RegularLessonsActivity_GeneratedInjector;
import com.solravan.ai.feature.SavedActivity_GeneratedInjector;
import com.solravan.ai.feature.about.AboutSolraVanActivity_GeneratedInjector;
import com.solravan.ai.feature.about.ContactUsActivity_GeneratedInjector;
import com.solravan.ai.feature.about.ContactUsViewModel_HiltModules;
import com.solravan.ai.feature.about.DisplayLanguageActivity_GeneratedInjector;
import com.solravan.ai.feature.about.FeedbackActivity_GeneratedInjector;
import com.solravan.ai.feature.about.HelpCenterActivity_GeneratedInjector;
import com.solravan.ai.feature.account.AccountsActivity_GeneratedInjector;
import com.solravan.ai.feature.analysis.AnalysisViewModel_HiltModules;
import com.solravan.ai.feature.analysis.BaseAnalysisActivity_GeneratedInjector;
import com.solravan.ai.feature.audio.TextToAudioViewModel_HiltModules;
import com.solravan.ai.feature.billing.BillingViewModel_HiltModules;
import com.solravan.ai.feature.billing.CouponActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.FreeGiftCodeActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.FreePremiumActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.GiftCodeActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.NewUserPurchaseActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.PremiumPlanActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.PremiumPurchaseActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.PurchaseFailActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.RecommendPremiumActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.RetainPurchaseActivity_GeneratedInjector;
import com.solravan.ai.feature.chat.ChatBaseActivity_GeneratedInjector;
import com.solravan.ai.feature.chat.ChatViewModel_HiltModules;
import com.solravan.ai.feature.chat.TalkAboutViewModel_HiltModules;
import com.solravan.ai.feature.chat.setting.ChatSettingActivity_GeneratedInjector;
import com.solravan.ai.feature.chat.setting.ChatSettingViewModel_HiltModules;
import com.solravan.ai.feature.earn.EarnBatteryActivity_GeneratedInjector;
import com.solravan.ai.feature.earn.EarnBatteryViewModel_HiltModules;
import com.solravan.ai.feature.home.ExploreMoreActivity_GeneratedInjector;
import com.solravan.ai.feature.home.HomeActivity_GeneratedInjector;
import com.solravan.ai.feature.home.HomeViewModel_HiltModules;
import com.solravan.ai.feature.home.TestPreparationActivity_GeneratedInjector;
import com.solravan.ai.feature.home.listen.ListenTalkActivity_GeneratedInjector;
import com.solravan.ai.feature.home.setting.PlanActivity_GeneratedInjector;
import com.solravan.ai.feature.home.setting.PreferenceNewActivity_GeneratedInjector;
import com.solravan.ai.feature.home.setting.SettingsActivity_GeneratedInjector;
import com.solravan.ai.feature.home.styled.StyledTalkActivity_GeneratedInjector;
import com.solravan.ai.feature.home.styled.StyledTalkViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.LikeViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.SavedDetailViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.TopicDetailActivity_GeneratedInjector;
import com.solravan.ai.feature.home.topic.TopicDetailViewModel_HiltModules;
import com.solravan.ai.feature.home.tutor.BaseLessonFragment_GeneratedInjector;
import com.solravan.ai.feature.home.tutor.ChooseLessonActivity_GeneratedInjector;
import com.solravan.ai.feature.home.tutor.CreateLessonViewModel_HiltModules;
import com.solravan.ai.feature.home.tutor.CreateTutorLessonActivity_GeneratedInjector;
import com.solravan.ai.feature.home.tutor.TutorModeTalkActivity_GeneratedInjector;
import com.solravan.ai.feature.home.tutor.TutorTalkHistoryActivity_GeneratedInjector;
import com.solravan.ai.feature.home.tutor.TutorTalkSavedActivity_GeneratedInjector;
import com.solravan.ai.feature.invite.InviteActivity_GeneratedInjector;
import com.solravan.ai.feature.invite.InviteViewModel_HiltModules;
import com.solravan.ai.feature.league.BaseJoinLeagueActivity_GeneratedInjector;
import com.solravan.ai.feature.league.BaseLeagueGuideActivity_GeneratedInjector;
import com.solravan.ai.feature.league.LeagueChartsActivity_GeneratedInjector;
import com.solravan.ai.feature.league.LeagueViewModel_HiltModules;
import com.solravan.ai.feature.league.ReviewLeagueChartsActivity_GeneratedInjector;
import com.solravan.ai.feature.lesson.LessonDetailsActivity_GeneratedInjector;
import com.solravan.ai.feature.lesson.LessonFinishActivity_GeneratedInjector;
import com.solravan.ai.feature.lesson.LessonPracticeActivity_GeneratedInjector;
import com.solravan.ai.feature.lesson.LessonReviewActivity_GeneratedInjector;
import com.solravan.ai.feature.lesson.LessonViewModel_HiltModules;
import com.solravan.ai.feature.login.Intro2Activity_GeneratedInjector;
import com.solravan.ai.feature.login.Intro3Activity_GeneratedInjector;
import com.solravan.ai.feature.login.LoginActivity_GeneratedInjector;
import com.solravan.ai.feature.login.LoginViewModel_HiltModules;
import com.solravan.ai.feature.notification.NotificationSettingActivity_GeneratedInjector;
import com.solravan.ai.feature.notification.ReminderViewModel_HiltModules;
import com.solravan.ai.feature.notification.StudyReminderActivity_GeneratedInjector;
import com.solravan.ai.feature.pictures.AiSayPictureChatActivity_GeneratedInjector;
import com.solravan.ai.feature.pictures.GeneratePracticeSelectPictureActivity_GeneratedInjector;
import com.solravan.ai.feature.pictures.LocalPracticeSelectPictureActivity_GeneratedInjector;
import com.solravan.ai.feature.pictures.PicturesViewModel_HiltModules;
import com.solravan.ai.feature.pictures.PracticePictureActivity_GeneratedInjector;
import com.solravan.ai.feature.pictures.SelfTryPictureChatActivity_GeneratedInjector;
import com.solravan.ai.feature.pictures.WhatInPicturesActivity_GeneratedInjector;
import com.solravan.ai.feature.plan.AdjustPlanActivity_GeneratedInjector;
import com.solravan.ai.feature.plan.AllPlanActivity_GeneratedInjector;
import com.solravan.ai.feature.plan.PersonalPlanActivity_GeneratedInjector;
import com.solravan.ai.feature.plan.StudyPlanActivity_GeneratedInjector;
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity_GeneratedInjector;
import com.solravan.ai.feature.preferences.PreferencesActivity_GeneratedInjector;
import com.solravan.ai.feature.preferences.PreferencesViewModel_HiltModules;
import com.solravan.ai.feature.preparation.KnowledgeOutlineActivity_GeneratedInjector;
import com.solravan.ai.feature.preparation.PreparationActivity_GeneratedInjector;
import com.solravan.ai.feature.preparation.PreparationNewActivity_GeneratedInjector;
import com.solravan.ai.feature.preparation.PreparationNewViewModel_HiltModules;
import com.solravan.ai.feature.preparation.PreparationViewModel_HiltModules;
import com.solravan.ai.feature.preparation.PreparationWordActivity_GeneratedInjector;
import com.solravan.ai.feature.preparation.examples.DialogueExamplesActivity_GeneratedInjector;
import com.solravan.ai.feature.preparation.examples.quick.QuickQuestionsActivity_GeneratedInjector;
import com.solravan.ai.feature.preparation.examples.scripted.ScriptedDialogueActivity_GeneratedInjector;
import com.solravan.ai.feature.review.AgainPracticeLinesActivity_GeneratedInjector;
import com.solravan.ai.feature.review.AgainPracticeWordActivity_GeneratedInjector;
import com.solravan.ai.feature.review.LinesPracticeHistoryActivity_GeneratedInjector;
import com.solravan.ai.feature.review.LinesPracticeRecordDetailActivity_GeneratedInjector;
import com.solravan.ai.feature.review.LinesReviewKnowActivity_GeneratedInjector;
import com.solravan.ai.feature.review.LinesSmartReviewActivity_GeneratedInjector;
import com.solravan.ai.feature.review.RandomPracticeLinesActivity_GeneratedInjector;
import com.solravan.ai.feature.review.RandomPracticeWordActivity_GeneratedInjector;
import com.solravan.ai.feature.review.ReviewViewModel_HiltModules;
import com.solravan.ai.feature.review.UnfamiliarLinesActivity_GeneratedInjector;
import com.solravan.ai.feature.review.UnfamiliarWordActivity_GeneratedInjector;
import com.solravan.ai.feature.review.WordsPracticeHistoryActivity_GeneratedInjector;
import com.solravan.ai.feature.review.WordsPracticeRecordDetailActivity_GeneratedInjector;
import com.solravan.ai.feature.review.WordsReviewKnowActivity_GeneratedInjector;
import com.solravan.ai.feature.review.WordsSmartReviewActivity_GeneratedInjector;
import com.solravan.ai.feature.review.collect.LinesCollectActivity_GeneratedInjector;
import com.solravan.ai.feature.review.collect.WordLinesCollectActivity_GeneratedInjector;
import com.solravan.ai.feature.review.collect.WordsCollectActivity_GeneratedInjector;
import com.solravan.ai.feature.role.CreateRoleActivity_GeneratedInjector;
import com.solravan.ai.feature.role.CreateRoleNewActivity_GeneratedInjector;
import com.solravan.ai.feature.role.RolePlayActivity_GeneratedInjector;
import com.solravan.ai.feature.role.RolePlayHistoryActivity_GeneratedInjector;
import com.solravan.ai.feature.role.RolePlayListFragment_GeneratedInjector;
import com.solravan.ai.feature.role.RolePlaySavedActivity_GeneratedInjector;
import com.solravan.ai.feature.role.SwitchRoleViewModel_HiltModules;
import com.solravan.ai.feature.streak.AudioPlayViewModel_HiltModules;
import com.solravan.ai.feature.streak.ListenPodActivity_GeneratedInjector;
import com.solravan.ai.feature.streak.SinglePreparationActivity_GeneratedInjector;
import com.solravan.ai.feature.streak.StreakGeneralInfoActivity_GeneratedInjector;
import com.solravan.ai.feature.streak.StreakHistoryActivity_GeneratedInjector;
import com.solravan.ai.feature.streak.StreakLessonDetailActivity_GeneratedInjector;
import com.solravan.ai.feature.streak.StreakPreparationActivity_GeneratedInjector;
import com.solravan.ai.feature.streak.StreakViewModel_HiltModules;
import com.solravan.ai.feature.translate.AiTranslateActivity_GeneratedInjector;
import com.solravan.ai.feature.translate.TranslateViewModel_HiltModules;
import com.solravan.ai.feature.translate.VoiceTranslateActivity_GeneratedInjector;
import com.solravan.ai.feature.tutor.AboutAiTutorActivity_GeneratedInjector;
import com.solravan.ai.feature.tutor.AiTutorChatActivity_GeneratedInjector;
import com.solravan.ai.feature.tutor.AiTutorFragment_GeneratedInjector;
import com.solravan.ai.feature.tutor.AiTutorHistoryActivity_GeneratedInjector;
import com.solravan.ai.feature.tutor.AiTutorViewModel_HiltModules;
import com.solravan.ai.feature.tutor.CreateTutorActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as an enclosing namespace for the nested modules and components; it holds no state
 * and declares no methods of its own.
 */
public final class App_HiltComponents {
  /**
   * Private and empty, so the holder cannot be instantiated from outside and is not instantiated
   * inside; only the nested static types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a child of the singleton
   * component and lets its Builder be injected there. The binding below then exposes that Builder
   * under the generic ActivityRetainedComponentBuilder type.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder activityRetainedCBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * The same pattern for services. Because this module is listed in SingletonC's modules, ServiceC
   * hangs directly off the singleton component rather than off any activity-level component.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Supplies the builder that ServiceComponentManager reaches through the
     * ServiceComponentBuilderEntryPoint implemented by SingletonC.
     */
    @Binds
    ServiceComponentBuilder serviceCBuilder(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not SingletonC. An ActivityC can therefore only be built from
   * a retained component, and it inherits the retained component's bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reaches this binding through the ActivityComponentBuilderEntryPoint
     * that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder activityCBuilder(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes view-model components siblings of activity
   * components. Both share the retained parent, so a view model sees retained and singleton
   * bindings but nothing bound only inside ActivityC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes the ViewModelC Builder under ViewModelComponentBuilder, the interface type that
     * HiltViewModelFactory uses to build a component per view model.
     */
    @Binds
    ViewModelComponentBuilder viewModelCBuilder(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain view components are children of the activity component. They
   * can reach activity-level bindings but not fragment-level ones.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Fetched through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder viewCBuilder(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is created inside the activity component that the
   * fragment's manager fetches from the hosting activity.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Fetched through the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder fragmentCBuilder(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so this is the only place a view-with-fragment component can come
   * from. ViewC and ViewWithFragmentC therefore sit at different depths of the tree and see
   * different parent bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Fetched through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder viewWithFragmentCBuilder(
        ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          NetWorkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One entry per ViewModel: its BindsModule puts the ViewModel into the map the factory creates
   * from. Each BindsModule here must have a matching KeyModule in ActivityRetainedC; the two lists
   * currently hold the same 31 ViewModels. With only one of the pair, the ViewModel is either not
   * recognised as Hilt-provided or cannot be built.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AiTutorViewModel_HiltModules.BindsModule.class,
          AnalysisViewModel_HiltModules.BindsModule.class,
          AudioPlayViewModel_HiltModules.BindsModule.class,
          BillingViewModel_HiltModules.BindsModule.class,
          ChatSettingViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          CreateLessonViewModel_HiltModules.BindsModule.class,
          EarnBatteryViewModel_HiltModules.BindsModule.class,
          GeneralViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InviteViewModel_HiltModules.BindsModule.class,
          LeagueViewModel_HiltModules.BindsModule.class,
          LessonViewModel_HiltModules.BindsModule.class,
          LikeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PicturesViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          PreparationNewViewModel_HiltModules.BindsModule.class,
          PreparationViewModel_HiltModules.BindsModule.class,
          ReminderViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SavedDetailViewModel_HiltModules.BindsModule.class,
          StreakViewModel_HiltModules.BindsModule.class,
          StyledTalkViewModel_HiltModules.BindsModule.class,
          SwitchRoleViewModel_HiltModules.BindsModule.class,
          TalkAboutViewModel_HiltModules.BindsModule.class,
          TextToAudioViewModel_HiltModules.BindsModule.class,
          TopicDetailViewModel_HiltModules.BindsModule.class,
          TranslateViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // This Builder is reachable only through ViewModelCBuilderModule in ActivityRetainedC. Because
    // it extends ViewModelComponentBuilder, its setters and build method come from that interface,
    // so callers holding only the Hilt type can still configure and build this component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The activity-scope component. Each *_GeneratedInjector interface it implements contributes an
   * inject method for one activity class, so an activity gets field injection through this
   * component only if its injector appears in this list. The DefaultViewModelFactories and
   * HiltViewModelFactory entry points let an activity obtain the factory that routes view-model
   * creation through ViewModelC. Its builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements WebViewActivity_GeneratedInjector,
      AbsSavedActivity_GeneratedInjector,
      RegularLessonsActivity_GeneratedInjector,
      SavedActivity_GeneratedInjector,
      AboutSolraVanActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      DisplayLanguageActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      HelpCenterActivity_GeneratedInjector,
      AccountsActivity_GeneratedInjector,
      BaseAnalysisActivity_GeneratedInjector,
      CouponActivity_GeneratedInjector,
      FreeGiftCodeActivity_GeneratedInjector,
      FreePremiumActivity_GeneratedInjector,
      GiftCodeActivity_GeneratedInjector,
      NewUserPurchaseActivity_GeneratedInjector,
      PremiumPlanActivity_GeneratedInjector,
      PremiumPurchaseActivity_GeneratedInjector,
      PurchaseFailActivity_GeneratedInjector,
      RecommendPremiumActivity_GeneratedInjector,
      RetainPurchaseActivity_GeneratedInjector,
      ChatBaseActivity_GeneratedInjector,
      ChatSettingActivity_GeneratedInjector,
      EarnBatteryActivity_GeneratedInjector,
      ExploreMoreActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      TestPreparationActivity_GeneratedInjector,
      ListenTalkActivity_GeneratedInjector,
      PlanActivity_GeneratedInjector,
      PreferenceNewActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      StyledTalkActivity_GeneratedInjector,
      TopicDetailActivity_GeneratedInjector,
      ChooseLessonActivity_GeneratedInjector,
      CreateTutorLessonActivity_GeneratedInjector,
      TutorModeTalkActivity_GeneratedInjector,
      TutorTalkHistoryActivity_GeneratedInjector,
      TutorTalkSavedActivity_GeneratedInjector,
      InviteActivity_GeneratedInjector,
      BaseJoinLeagueActivity_GeneratedInjector,
      BaseLeagueGuideActivity_GeneratedInjector,
      LeagueChartsActivity_GeneratedInjector,
      ReviewLeagueChartsActivity_GeneratedInjector,
      LessonDetailsActivity_GeneratedInjector,
      LessonFinishActivity_GeneratedInjector,
      LessonPracticeActivity_GeneratedInjector,
      LessonReviewActivity_GeneratedInjector,
      Intro2Activity_GeneratedInjector,
      Intro3Activity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      NotificationSettingActivity_GeneratedInjector,
      StudyReminderActivity_GeneratedInjector,
      AiSayPictureChatActivity_GeneratedInjector,
      GeneratePracticeSelectPictureActivity_GeneratedInjector,
      LocalPracticeSelectPictureActivity_GeneratedInjector,
      PracticePictureActivity_GeneratedInjector,
      SelfTryPictureChatActivity_GeneratedInjector,
      WhatInPicturesActivity_GeneratedInjector,
      AdjustPlanActivity_GeneratedInjector,
      AllPlanActivity_GeneratedInjector,
      PersonalPlanActivity_GeneratedInjector,
      StudyPlanActivity_GeneratedInjector,
      ThemeLessonDetailActivity_GeneratedInjector,
      PreferencesActivity_GeneratedInjector,
      KnowledgeOutlineActivity_GeneratedInjector,
      PreparationActivity_GeneratedInjector,
      PreparationNewActivity_GeneratedInjector,
      PreparationWordActivity_GeneratedInjector,
      DialogueExamplesActivity_GeneratedInjector,
      QuickQuestionsActivity_GeneratedInjector,
      ScriptedDialogueActivity_GeneratedInjector,
      AgainPracticeLinesActivity_GeneratedInjector,
      AgainPracticeWordActivity_GeneratedInjector,
      LinesPracticeHistoryActivity_GeneratedInjector,
      LinesPracticeRecordDetailActivity_GeneratedInjector,
      LinesReviewKnowActivity_GeneratedInjector,
      LinesSmartReviewActivity_GeneratedInjector,
      RandomPracticeLinesActivity_GeneratedInjector,
      RandomPracticeWordActivity_GeneratedInjector,
      UnfamiliarLinesActivity_GeneratedInjector,
      UnfamiliarWordActivity_GeneratedInjector,
      WordsPracticeHistoryActivity_GeneratedInjector,
      WordsPracticeRecordDetailActivity_GeneratedInjector,
      WordsReviewKnowActivity_GeneratedInjector,
      WordsSmartReviewActivity_GeneratedInjector,
      LinesCollectActivity_GeneratedInjector,
      WordLinesCollectActivity_GeneratedInjector,
      WordsCollectActivity_GeneratedInjector,
      CreateRoleActivity_GeneratedInjector,
      CreateRoleNewActivity_GeneratedInjector,
      RolePlayActivity_GeneratedInjector,
      RolePlayHistoryActivity_GeneratedInjector,
      RolePlaySavedActivity_GeneratedInjector,
      ListenPodActivity_GeneratedInjector,
      SinglePreparationActivity_GeneratedInjector,
      StreakGeneralInfoActivity_GeneratedInjector,
      StreakHistoryActivity_GeneratedInjector,
      StreakLessonDetailActivity_GeneratedInjector,
      StreakPreparationActivity_GeneratedInjector,
      AiTranslateActivity_GeneratedInjector,
      VoiceTranslateActivity_GeneratedInjector,
      AboutAiTutorActivity_GeneratedInjector,
      AiTutorChatActivity_GeneratedInjector,
      AiTutorHistoryActivity_GeneratedInjector,
      CreateTutorActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder, whose activity setter binds the activity instance before
    // build. That instance is then injectable everywhere inside this component and its children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The component that ActivityC and ViewModelC both descend from, directly below the singleton
   * root. Each KeyModule here pairs with a BindsModule in ViewModelC. Because ActivityC is a child
   * of this component, the key set declared here is visible at activity level, while the
   * view-model providers exist only inside ViewModelC. The lifecycle and saved-state wrapper
   * modules are placed here so both children inherit them.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          AiTutorViewModel_HiltModules.KeyModule.class,
          AnalysisViewModel_HiltModules.KeyModule.class,
          AudioPlayViewModel_HiltModules.KeyModule.class,
          BillingViewModel_HiltModules.KeyModule.class,
          ChatSettingViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          CreateLessonViewModel_HiltModules.KeyModule.class,
          EarnBatteryViewModel_HiltModules.KeyModule.class,
          GeneralViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InviteViewModel_HiltModules.KeyModule.class,
          LeagueViewModel_HiltModules.KeyModule.class,
          LessonViewModel_HiltModules.KeyModule.class,
          LikeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          PicturesViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          PreparationNewViewModel_HiltModules.KeyModule.class,
          PreparationViewModel_HiltModules.KeyModule.class,
          ReminderViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SavedDetailViewModel_HiltModules.KeyModule.class,
          StreakViewModel_HiltModules.KeyModule.class,
          StyledTalkViewModel_HiltModules.KeyModule.class,
          SwitchRoleViewModel_HiltModules.KeyModule.class,
          TalkAboutViewModel_HiltModules.KeyModule.class,
          TextToAudioViewModel_HiltModules.KeyModule.class,
          TopicDetailViewModel_HiltModules.KeyModule.class,
          TranslateViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built through the retained-builder entry point on SingletonC. ActivityC and ViewModelC
    // builders become available only once an instance of this component exists, which fixes the
    // creation order.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A service-scope child of SingletonC. It declares no modules and no injector interfaces, so
   * inside it only the inherited singleton bindings and what the ServiceComponent contract adds
   * are available.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached by ServiceComponentManager through the binding in ServiceCBuilderModule.
     * ServiceComponentBuilder takes the service instance before build, so that service becomes a
     * binding inside this component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A fragment-scope child of ActivityC. Only three fragment injector interfaces are implemented
   * here, so only those fragments can be field-injected through this component. Its single module
   * makes ViewWithFragmentC its child, and the FragmentEntryPoint gives fragments the same
   * view-model factory route that activities use.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BaseLessonFragment_GeneratedInjector,
      RolePlayListFragment_GeneratedInjector,
      AiTutorFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The FragmentComponentBuilder it extends takes the fragment instance. That instance becomes a
    // binding for everything resolved in this component and in ViewWithFragmentC below it.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A view-scope child of ActivityC with no modules or injectors of its own. Views inside it get
   * activity, retained and singleton bindings through inheritance only.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentBuilder takes the view instance before build. The builder is fetched via the
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of FragmentC, so unlike ViewC it can also see fragment-scope bindings and the fragment
   * instance. It declares nothing of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained only through ViewWithFragmentCBuilderModule, so it can be built only once a
     * FragmentC exists for the enclosing fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
