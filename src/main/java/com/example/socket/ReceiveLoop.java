package com.example.socket;

import java.io.IOException;
import java.net.Socket;

public class ReceiveLoop implements Runnable
{

	final SocketClient client;
	/** The socket this reader was started for; once connect replaces it, this reader ends. */
	final Socket socket;

	public ReceiveLoop(SocketClient client)
	{
		this.client = client;
		this.socket = client.socket;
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
					dataLen = socket.getInputStream().read(client.readBuffer, client.bufferedLength, PacketCodec.BUFFER_SIZE - client.bufferedLength);
					// -1 means the peer closed the stream; this thread ends and connect starts a
					// new reader, unless a newer connect has replaced this socket already.
					if (dataLen < 0)
					{
						if (socket != client.socket)
						{
							return;
						}
						client.connected = false;
						client.connect(client.host, client.port, client.handler, null);
						return;
					}
					client.bufferedLength += dataLen;
				} catch (IOException e1)
				{
					if (socket != client.socket)
					{
						return;
					}
					e1.printStackTrace();
					client.connect(client.host, client.port, client.handler, null);
					break;
				}

				while (client.bufferedLength > 3)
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
