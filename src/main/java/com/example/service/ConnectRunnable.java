/*
 * Runs on a worker thread started by TestService. It connects the shared SocketClient singleton to
 * the server on port 9991, and replies go to the service's handler.
 */
package com.example.service;

import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.main.WelcomeActivity;
import com.example.socket.SocketClient;

class ConnectRunnable implements Runnable
{

	final TestService service;
	
	ConnectRunnable(TestService service)
	{
		this.service = service;
	}

	@Override
	public void run()
	{
		TestService.client = SocketClient.getInstance();
		TestService.client.connect(AppConfig.serverIp, (short) 9991, service.handler,WelcomeActivity.instance);
		try {
			// Waits one second before sending identity. An interrupt is only logged, and the
			// method goes on.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if(AppSession.userId != null)
			TestService.client.sendIdentity();
	}

}
