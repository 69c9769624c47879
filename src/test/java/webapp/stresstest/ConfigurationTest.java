/*
 * Loads the sample properties file and checks the parsed values, then checks that a file lacking a
 * required key fails with a message naming that key.
 */
package webapp.stresstest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;

import org.junit.jupiter.api.Test;

class ConfigurationTest {

	@Test
	void readsTheSampleFile() throws Exception {
		Configuration configuration = Configuration.fromPropertiesFile("stubs/webapp/stresstest.properties");
		// The webapp URL must be a URI of an existing file; the URL itself is the failure message.
		assertTrue(new File(URI.create(configuration.getWebappUrl())).isFile(), configuration.getWebappUrl());
		assertEquals(2, configuration.getDealsCount());
		assertEquals(30000, configuration.getRequestTimeout());
		assertEquals(500, configuration.getOpenOrderWait());
		assertTrue(configuration.isDtsUseFile());
		assertEquals("password", configuration.userPassword);
		IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
				() -> Configuration.fromPropertiesFile(StressTestApplicationTest.configuration("dealDialogWait", null)));
		assertEquals("No key dealDialogWait", missing.getMessage());
	}
}
