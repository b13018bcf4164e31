/*
 * Mutable bean for one tab whose identity is its uri, name and primary key. Changing any of these
 * while the tab is a key in a hash set or map leaves it under the old hash there.
 */
package de.lanritro.portal.base.client.tab;

import de.lanritro.Copyright;

/**
 * Describes one tab: its name, the URI of its frame, the primary key shown there and whether it can be closed.
 * <p>The id is the frame id given by ClosableFramesManager; it is set after the tab is looked up, so equals and
 * hashCode leave it out.</p>
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class TabInfo
{
	private String	name;
	private String	uri;
	private String	x4pPrimaryKey;
	private boolean	closeable;
	private int		id;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUri()
	{
		return uri;
	}

	public void setUri(String uri)
	{
		this.uri = uri;
	}

	public String getX4pPrimaryKey()
	{
		return x4pPrimaryKey;
	}

	public void setX4pPrimaryKey(String x4pPrimaryKey)
	{
		this.x4pPrimaryKey = x4pPrimaryKey;
	}

	public boolean isCloseable()
	{
		return closeable;
	}

	public void setCloseable(boolean closeable)
	{
		this.closeable = closeable;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || getClass() != obj.getClass())
		{
			return false;
		}
		TabInfo other = (TabInfo) obj;
		// closeable is left out as well, so a closeable tab and a fixed tab with the same content
		// are equal.
		return equal(uri, other.uri) && equal(name, other.name) && equal(x4pPrimaryKey, other.x4pPrimaryKey);
	}

	@Override
	public int hashCode()
	{
		int hashCode = 23;
		// Each null field adds 1; multiplying by 37 at each step mixes the three fields in order,
		// so equal tabs always hash alike.
		hashCode = (hashCode * 37) + (uri == null ? 1 : uri.hashCode());
		hashCode = (hashCode * 37) + (name == null ? 1 : name.hashCode());
		hashCode = (hashCode * 37) + (x4pPrimaryKey == null ? 1 : x4pPrimaryKey.hashCode());
		return hashCode;
	}

	/**
	 * Null-safe string equality: two nulls are equal, while null and a string are not.
	 */
	private static boolean equal(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}
}
