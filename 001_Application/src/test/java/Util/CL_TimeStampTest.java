/*
 * Builds user names ending in a month and year and checks the days getTimeLeft counts to that
 * month.
 */
package Util;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

/*
 * the time left of a licence, from the vendor's time page
 */
class CL_TimeStampTest {

	/**
	 * The form the user name ends in: two-digit month, then four-digit year.
	 */
	static String month(LocalDate _date) {
		return _date.format(DateTimeFormatter.ofPattern("MMyyyy"));
	}

	@Test
	void theTimeLeftRunsToTheMonthInTheUserAndWrapsForGRUsers() {
		LocalDate today = LocalDate.now();
		// The first day of the month two months ahead; the count may differ by one day from the
		// exact gap.
		LocalDate expiry = today.plusMonths(2).withDayOfMonth(1);
		int iLeft = CL_TimeStamp.getTimeLeft("EV5-SOMEBODY-" + month(expiry));
		assertEquals(ChronoUnit.DAYS.between(today, expiry), iLeft, 1);

		String sPast = month(today.minusMonths(2));
		assertTrue(CL_TimeStamp.getTimeLeft("EV5-SOMEBODY-" + sPast) < 0);
		// For an EVGR user a past month still gives a positive count of at most 365 days, and an
		// empty user gives 0.
		int iWrapped = CL_TimeStamp.getTimeLeft("EVGR-SOMEBODY-" + sPast);
		assertTrue(iWrapped > 0 && iWrapped <= 365, "" + iWrapped);
		assertEquals(0, CL_TimeStamp.getTimeLeft(""));
	}
}
