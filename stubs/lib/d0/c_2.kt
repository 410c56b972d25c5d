// Stand-in for the Compose layout scope that d0.g_2's first lambda body receives.
package d0

interface c_2
