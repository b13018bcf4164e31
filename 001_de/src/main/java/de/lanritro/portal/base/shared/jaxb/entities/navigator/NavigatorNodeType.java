package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Each navigator node element describes a node in the navigator.
 * 			Each navigator node element can have a set of children nodes in
 * 			his navigator node sub elements. 
 * 					
 * 			The attribute nodeType describes the type of the node in the node-tree.
 * 				Possible values:
 *
 * 				-	link: Describes a link to an other webportal
 * 				-	container: Describes a container node with children. 
 * 				        Each container node must have a tag
 * 				        issID attribute.
 * 				-	item: Describes a list-node with t
 * 				        ag lister reference issID.
 * 				-	action: Describes a button - action Node.
 * 				        With clicking on these node the action
 * 				        javaScript code from attribute nodeAction
 * 				        will get executed.
 *			
 * 				The other nodeType values are absorbed by the renderer at this time.
 *			
 * 				The attribute isDefaultNode has only for types container which house 
 * 				menu points as direct children a meaning. One child can have
 * 				the isDefaultNode to true which will due to that node opened 
 * 				if the user click on the container node.
 * 
 * <p>
 * Java class for NavigatorNodeType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorNodeType">
 *   &lt;complexContent>
 *     &lt;extension base="NavigatorNodeBaseType">
 *       &lt;sequence>
 *         &lt;element name="NavigatorNode" type="NavigatorNodeType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="GlobalSearch" type="GlobalSearchType" minOccurs="0"/>
 *         &lt;element name="ContentHeader" type="ContentHeaderType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nodeType" use="required" type="NodeType" />
 *       &lt;attribute name="nodeId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nodeContentUrl" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="nodeButtonUrl" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="isDefaultNode" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="contentType" type="ContentType" />
 *       &lt;attribute name="topContentHeight" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="defaultListerPageSize" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorNodeType", propOrder = { "navigatorNode",
		"globalSearch", "contentHeader" })
public class NavigatorNodeType extends NavigatorNodeBaseType implements
		Serializable {

	// Describes a node and its subtree; the same type nests recursively through the NavigatorNode
	// list.
	private static final long serialVersionUID = 1L;
	// Child nodes are kept in document order. Since children use this same type, depth is limited
	// only by the document.
	@XmlElement(name = "NavigatorNode")
	protected List<NavigatorNodeType> navigatorNode;
	@XmlElement(name = "GlobalSearch")
	protected GlobalSearchType globalSearch;
	@XmlElement(name = "ContentHeader")
	protected ContentHeaderType contentHeader;
	// nodeType and nodeId are required attributes; without schema validation a missing one leaves
	// the field null.
	@XmlAttribute(name = "nodeType", required = true)
	protected NodeType nodeType;
	@XmlAttribute(name = "nodeId", required = true)
	protected String nodeId;
	@XmlAttribute(name = "nodeContentUrl")
	@XmlSchemaType(name = "anyURI")
	protected String nodeContentUrl;
	@XmlAttribute(name = "nodeButtonUrl")
	@XmlSchemaType(name = "anyURI")
	protected String nodeButtonUrl;
	// The defaulting getters below read these fields but never change them. Because JAXB uses
	// field access, unset attributes stay absent when the node is marshalled again.
	@XmlAttribute(name = "isDefaultNode")
	protected Boolean isDefaultNode;
	@XmlAttribute(name = "contentType")
	protected ContentType contentType;
	@XmlAttribute(name = "topContentHeight")
	protected Integer topContentHeight;
	@XmlAttribute(name = "defaultListerPageSize")
	protected Integer defaultListerPageSize;

	/**
	 * Gets the value of the navigatorNode property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the navigatorNode property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNavigatorNode().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link NavigatorNodeType }
	 * 
	 * 
	 */
	public List<NavigatorNodeType> getNavigatorNode() {
		// Created lazily so the getter never returns null. The list is live and replaces a setter,
		// so callers add child nodes to it directly.
		if (navigatorNode == null) {
			navigatorNode = new ArrayList<NavigatorNodeType>();
		}
		return this.navigatorNode;
	}

	/**
	 * Gets the value of the globalSearch property.
	 * 
	 * @return possible object is {@link GlobalSearchType }
	 * 
	 */
	public GlobalSearchType getGlobalSearch() {
		return globalSearch;
	}

	/**
	 * Sets the value of the globalSearch property.
	 * 
	 * @param value
	 *            allowed object is {@link GlobalSearchType }
	 * 
	 */
	public void setGlobalSearch(GlobalSearchType value) {
		this.globalSearch = value;
	}

	/**
	 * Gets the value of the contentHeader property.
	 * 
	 * @return possible object is {@link ContentHeaderType }
	 * 
	 */
	public ContentHeaderType getContentHeader() {
		return contentHeader;
	}

	/**
	 * Sets the value of the contentHeader property.
	 * 
	 * @param value
	 *            allowed object is {@link ContentHeaderType }
	 * 
	 */
	public void setContentHeader(ContentHeaderType value) {
		this.contentHeader = value;
	}

	/**
	 * Gets the value of the nodeType property.
	 * 
	 * @return possible object is {@link NodeType }
	 * 
	 */
	public NodeType getNodeType() {
		return nodeType;
	}

	/**
	 * Sets the value of the nodeType property.
	 * 
	 * @param value
	 *            allowed object is {@link NodeType }
	 * 
	 */
	public void setNodeType(NodeType value) {
		this.nodeType = value;
	}

	/**
	 * Gets the value of the nodeId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNodeId() {
		return nodeId;
	}

	/**
	 * Sets the value of the nodeId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNodeId(String value) {
		this.nodeId = value;
	}

	/**
	 * Gets the value of the nodeContentUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNodeContentUrl() {
		return nodeContentUrl;
	}

	/**
	 * Sets the value of the nodeContentUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNodeContentUrl(String value) {
		this.nodeContentUrl = value;
	}

	/**
	 * Gets the value of the nodeButtonUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNodeButtonUrl() {
		return nodeButtonUrl;
	}

	/**
	 * Sets the value of the nodeButtonUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNodeButtonUrl(String value) {
		this.nodeButtonUrl = value;
	}

	/**
	 * Gets the value of the isDefaultNode property, false if unset.
	 * 
	 */
	public boolean isIsDefaultNode() {
		// The property itself is called isDefaultNode, which is why the getter name carries the is
		// prefix twice.
		if (isDefaultNode == null)
			return false;

		return isDefaultNode;
	}

	/**
	 * Sets the value of the isDefaultNode property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIsDefaultNode(Boolean value) {
		this.isDefaultNode = value;
	}

	/**
	 * Gets the value of the contentType property, LISTER_DETAIL if unset.
	 * 
	 * @return possible object is {@link ContentType }
	 * 
	 */
	public ContentType getContentType() {
		// Callers never receive null here, unlike the raw field; a node without contentType is
		// treated as showing lister and detail together.
		if (contentType == null)
			return ContentType.LISTER_DETAIL;

		return contentType;
	}

	/**
	 * Sets the value of the contentType property.
	 * 
	 * @param value
	 *            allowed object is {@link ContentType }
	 * 
	 */
	public void setContentType(ContentType value) {
		this.contentType = value;
	}

	/**
	 * Gets the value of the topContentHeight property, 300 if unset.
	 * 
	 */
	public int getTopContentHeight() {
		// Any explicit value, including 0 or a negative number, is returned unchanged; only an
		// absent attribute becomes 300.
		if (topContentHeight == null)
			return 300;

		return topContentHeight;
	}

	/**
	 * Sets the value of the topContentHeight property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTopContentHeight(Integer value) {
		this.topContentHeight = value;
	}

	/**
	 * Gets the value of the defaultListerPageSize property, 10 if unset.
	 * 
	 */
	public int getDefaultListerPageSize() {
		// Only an absent attribute becomes 10 rows per page; an explicit 0 or negative value is
		// returned as given.
		if (defaultListerPageSize == null)
			return 10;

		return defaultListerPageSize;
	}

	/**
	 * Sets the value of the defaultListerPageSize property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setDefaultListerPageSize(Integer value) {
		this.defaultListerPageSize = value;
	}

}
