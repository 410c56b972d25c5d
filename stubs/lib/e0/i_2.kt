// Stand-in for the Compose layout scope that d0.g_2's second lambda body receives.
package e0

interface i_2
