package com.example.socket;

import java.io.IOException;

public class ReceiveLoop implements Runnable
{

	final SocketClient client;

	public ReceiveLoop(SocketClient client)
	{
		this.client = client;
	}

	@Override
	public void run()
	{
		System.out.println("重连数据");
		while (true)
		{
			if (!client.connected)
			{
				try
				{
					Thread.sleep(1000);
				} catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			} else
			{
				int dataLen = -1;
				try
				{
					// Appends after any partial packet already buffered.
					dataLen = client.socket.getInputStream().read(client.readBuffer, client.bufferedLength, PacketCodec.BUFFER_SIZE - client.bufferedLength);
					// -1 means the peer closed the stream; this thread ends and connect starts a
					// new reader.
					if (dataLen < 0)
					{
						client.connected = false;
						client.connect(client.host, client.port, client.handler, null);
						return;
					}
					client.bufferedLength += dataLen;
				} catch (IOException e1)
				{
					e1.printStackTrace();
					client.connect(client.host, client.port, client.handler, null);
					break;
				}

				while (client.bufferedLength >= 6)
				{
					int actualLen = client.packetHandler.parseMessage(client.readBuffer, client.bufferedLength);
					// incomplete packet: wait for more data
					if (actualLen == 0)
					{
						break;
					}
					client.bufferedLength -= actualLen;
					if (client.bufferedLength > 0)
					{
						// Leftover bytes move to the front so the next header always starts at
						// index 0.
						System.arraycopy(client.readBuffer, actualLen, client.readBuffer, 0, client.bufferedLength);
					}
				}
			}
		}
	}
}
