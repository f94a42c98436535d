package onboarding;

/**
 * The injector of OnboardingFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface InvoiceAutomationRepositoryImpl {
}
