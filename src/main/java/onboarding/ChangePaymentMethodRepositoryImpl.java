package onboarding;

/**
 * The injector of NotifyMeFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface ChangePaymentMethodRepositoryImpl {
}
