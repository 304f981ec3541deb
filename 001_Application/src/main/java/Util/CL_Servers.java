package Util;

import java.util.Random;

/*
 * download servers
 */
public class CL_Servers {

	private static String[] SERVERS = {"www.productvendor.example", "download1.productvendor.example", "download2.productvendor.example"};

	/*
	 * one server, at random
	 */
	public static String getRandomServer() {
		
		// Picks one of the three host names at random, using a new Random on each call.
		return SERVERS[new Random().nextInt(SERVERS.length)];
	}
}
