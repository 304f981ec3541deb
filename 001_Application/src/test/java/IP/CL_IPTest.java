/*
 * Calls the activation client with a made-up user and code: install, uninstall and verification
 * must all be refused, getCount, getMax and uninstall giving 9999, and after verify only isNotOK
 * is true among the five status checks.
 */
package IP;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/*
 * behind the licence: what the activation server answers (here it always refuses)
 */
class CL_IPTest {

	@Test
	void theActivationServerRefusesInstallUninstallAndVerification() {
		CL_IP.install("EV1-SOMEBODY-122030", "ABC-DEF-GHI-JKL");
		assertEquals(9999, CL_IP.getCount());
		assertEquals(9999, CL_IP.getMax());
		assertEquals(9999, CL_IP.uninstall("EV1-SOMEBODY-122030", "ABC-DEF-GHI-JKL"));

		CL_IP2.verify("EV1-SOMEBODY-122030", "ABC-DEF-GHI-JKL");
		assertTrue(CL_IP2.isNotOK());
		assertFalse(CL_IP2.isNotConnected() || CL_IP2.isOK() || CL_IP2.isExpired() || CL_IP2.isDeprecated());
	}
}
